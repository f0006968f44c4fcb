/*
 * Feeds notifications to NotiListenerService and checks what is stored in Realm and shown on
 * screen: conversations per messenger, the messages list in MainActivity with its clear, access
 * prompt and package filter, the one-time tutorial, the DetailActivity thread and reply, and how
 * NativeAdAdapter maps positions when ad slots are on. reset runs executor tasks inline, drops the
 * cached prefs and ad manager, empties Realm, starts a fresh service and grants notification
 * access. The post helpers build a StatusBarNotification and hand it to the service directly, so
 * storing happens within the call; the screen helpers then read what was stored.
 */
package com.alveza.hidelastseen.noseen.conversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.Person;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alveza.hidelastseen.noseen.MyApplication;
import com.alveza.hidelastseen.noseen.R;
import com.alveza.hidelastseen.noseen.activities.BaseActivity;
import com.alveza.hidelastseen.noseen.activities.DetailActivity;
import com.alveza.hidelastseen.noseen.activities.MainActivity;
import com.alveza.hidelastseen.noseen.activities.UnseenTutorialActivity;
import com.alveza.hidelastseen.noseen.notiservice.NotiListenerService;

import java.util.Arrays;

import ads.adapters.MessageViewHolder;
import ads.adapters.MessagesAdapter;
import ads.adapters.NativeAdAdapter;
import io.realm.Realm;
import lib.app.unseen.core.data.models.Conversation;
import lib.app.unseen.core.data.models.Message;
import prefs.store.AppPrefs;
import ui.fragments.MessagesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Captured notifications, the messages list, its tutorial, the detail and reply. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {

    Application app;
    Realm realm;
    NotiListenerService service;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        MyApplication.getExecutors().executor = Runnable::run;
        BaseActivity.adManager = null;
        // Drops the prefs object cached by an earlier test, so flags such as the tutorial one
        // don't carry over.
        AppPrefs.instance = null;
        realm = Realm.getDefaultInstance();
        // Each test starts with no conversations.
        realm.executeTransaction(r -> r.deleteAll());
        // Creates the service that the post helpers hand their notifications to.
        service = Robolectric.setupService(NotiListenerService.class);
        // Access is granted by default; the prompt test revokes it.
        access(true);
    }

    void access(boolean granted) {
        // The listener setting holds the flattened component name when access is granted, and an
        // empty string when not.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                granted ? new ComponentName(app, NotiListenerService.class).flattenToString() : "");
    }

    void post(String pack, String group, String author, String text, long time) {
        // The author goes in as the content title and the text as the content text.
        Notification n = new Notification.Builder(app, "chat").setContentTitle(author).setContentText(text).build();
        // group is null for one-to-one chats; with a group name the conversation is stored under
        // that name, as detail("Team") shows.
        n.extras.putCharSequence(Notification.EXTRA_CONVERSATION_TITLE, group);
        post(pack, n, time);
    }

    void post(String pack, Notification n, long time) {
        // The package doubles as the op package; id 1, no tag, uid and pid 0, and time as the post
        // time the messages are ordered by.
        service.onNotificationPosted(new StatusBarNotification(pack, pack, 1, null, 0, 0, n,
                Process.myUserHandle(), null, time));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops intents started during setup so the tests see only those their taps start.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    static MessagesFragment openMessages(MainActivity main) {
        // Calls the selection handler directly with the drawer item, then idles so the fragment
        // transaction is committed before it is looked up.
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_messages));
        idle();
        return (MessagesFragment) main.getSupportFragmentManager().findFragmentById(R.id.root_layout);
    }

    DetailActivity detail(String title) {
        return Robolectric.buildActivity(DetailActivity.class,
                new Intent(app, DetailActivity.class).putExtra("conversation", title)).setup().get();
    }

    @Test
    public void messengerNotificationsAreStoredAsConversations() {
        post("com.whatsapp", null, "Ann", "hi", 1000);
        post("com.whatsapp", null, "Ann", "there?", 2000);
        // A store notification comes from no listed messenger, so it adds no conversation.
        post("com.android.vending", null, "Store", "update ready", 3000);

        // Both WhatsApp posts from Ann go into one conversation.
        assertEquals(1, realm.where(Conversation.class).count());
        Conversation ann = realm.where(Conversation.class).equalTo("title", "Ann").findFirst();
        assertEquals("ic_chat_whatsapp", ann.getIcon());
        assertEquals(2, ann.getMessages().size());
        assertEquals("there?", ann.getLastMessage().getText());

        // A group chat's author is its newest sender; a messenger's ongoing status is no chat.
        post("com.whatsapp", new Notification.Builder(app, "chat")
                .setStyle(new Notification.MessagingStyle(new Person.Builder().setName("Me").build())
                        .setConversationTitle("Family").setGroupConversation(true)
                        .addMessage("home soon", 4000, new Person.Builder().setName("Dad").build())
                        .addMessage("dinner?", 5000, new Person.Builder().setName("Mum").build()))
                .build(), 5000);
        // An ongoing status notification from the messenger; the count staying at two shows it is
        // not stored.
        post("com.whatsapp", new Notification.Builder(app, "chat").setContentTitle("WhatsApp")
                .setContentText("Checking for new messages").setOngoing(true).build(), 6000);
        assertEquals(2, realm.where(Conversation.class).count());
        Message last = realm.where(Conversation.class).equalTo("title", "Family").findFirst().getLastMessage();
        assertEquals("Mum", last.getAuthor().getName());
        assertEquals("dinner?", last.getText());
        // Each MESSENGERS row starts with a drawable name that must exist; its other entries are
        // the keys getNotificationKeys returns for that name.
        for (String[] messenger : NotiListenerService.MESSENGERS) {
            assertNotEquals(0, app.getResources().getIdentifier(messenger[0], "drawable", app.getPackageName()));
            assertEquals(Arrays.asList(messenger).subList(1, messenger.length),
                    NotiListenerService.getNotificationKeys(messenger[0]));
        }
    }

    @Test
    public void messagesListOpensDetailAndClearsOnlyAfterConfirmation() {
        // Marks the tutorial as seen so opening messages starts no tutorial activity.
        AppPrefs.getInstance(app).setUnseenTutorial(true);
        post("com.whatsapp", null, "Ann", "hi", 1000);
        MainActivity main = main();
        MessagesFragment fragment = openMessages(main);

        View row = fragment.recyclerView.getChildAt(0);
        assertEquals("Ann", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("hi", ((TextView) row.findViewById(R.id.subtitle)).getText().toString());
        // Tapping a row opens the detail, passing the conversation title as extra "conversation".
        row.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Ann", opened.getStringExtra("conversation"));

        // Clear all only asks first; nothing is deleted until the positive button is pressed.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.clear_all));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, realm.where(Conversation.class).count());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, realm.where(Conversation.class).count());
        assertEquals(0, fragment.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void messagesListAsksForNotificationAccessWhenNotGranted() {
        AppPrefs.getInstance(app).setUnseenTutorial(true);
        access(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MessagesFragment fragment = openMessages(controller.get());

        // Without access the list gets no adapter.
        assertNull(fragment.recyclerView.getAdapter());
        // Pausing and resuming rechecks access and shows the prompt.
        controller.pause().resume();
        assertEquals(1, prompts());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button opens the system notification-listener settings.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());

        // Back without access: asked again. Back with access: the prompt goes and the list shows.
        controller.pause().resume();
        // Still a single prompt showing after the second resume, not two.
        assertEquals(1, prompts());
        access(true);
        controller.pause().resume();
        // With access back, the prompt is dismissed and the list gets its adapter.
        assertEquals(0, prompts());
        assertNotNull(fragment.recyclerView.getAdapter());
    }

    static long prompts() {
        // Counts only dialogs still on screen, not all ever shown.
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count();
    }

    @Test
    public void listFiltersByPackageNewestFirstAndFollowsNewMessages() {
        AppPrefs.getInstance(app).setUnseenTutorial(true);
        post("com.whatsapp", null, "Ann", "a", 1000);
        post("com.viber.voip", null, "Bob", "b", 2000);
        post("com.whatsapp", null, "Cid", "c", 3000);
        MainActivity main = main();
        // The package filter is passed in the "packageName" argument.
        MessagesFragment fragment = MessagesFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("packageName", "com.whatsapp");
        fragment.setArguments(args);
        main.showFragment(fragment, "WhatsApp");
        idle();

        MessagesAdapter adapter = fragment.adapter;
        assertEquals(2, adapter.getItemCount());
        // Newest first: Cid at 3000 ahead of Ann at 1000, while Bob's Viber chat is filtered out.
        assertEquals("Cid", adapter.getItem(0).getTitle());
        // A new message from Ann at 4000 moves her row to the top without reopening the list.
        post("com.whatsapp", null, "Ann", "again", 4000);
        idle();
        assertEquals("Ann", ((TextView) fragment.recyclerView.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void unseenTutorialIsShownOnlyTheFirstTime() {
        MainActivity main = main();
        openMessages(main);
        Intent tutorial = shadowOf(main).getNextStartedActivity();
        assertEquals(UnseenTutorialActivity.class.getName(), tutorial.getComponent().getClassName());

        UnseenTutorialActivity activity = Robolectric.buildActivity(UnseenTutorialActivity.class, tutorial).setup().get();
        Button next = activity.findViewById(R.id.next_button);
        // Three pages: the button reads next twice, then done, and the third click finishes the
        // tutorial.
        for (int page = 0; page < 3; page++) {
            assertEquals(activity.getString(page < 2 ? R.string.next : R.string.done), next.getText().toString());
            next.performClick();
            idle();
        }
        assertTrue(activity.isFinishing());
        // The second opening starts nothing, so the seen flag was kept.
        openMessages(main);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void detailShowsMessagesByTimeAndHidesRepeatedAuthor() {
        // Posted out of time order; the detail must sort them 1000, 2000, 3000.
        post("com.whatsapp", "Team", "Bob", "third", 3000);
        post("com.whatsapp", "Team", "Ann", "first", 1000);
        post("com.whatsapp", "Team", "Ann", "second", 2000);
        DetailActivity detail = detail("Team");
        idle();

        String[] texts = {"first", "second", "third"};
        // The author is shown on a row only when it differs from the row before, so Ann's second
        // message hides it.
        int[] titles = {View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < 3; i++) {
            MessageViewHolder row = (MessageViewHolder) detail.recycler.findViewHolderForAdapterPosition(i);
            assertEquals(texts[i], row.subtitleView.getText().toString());
            assertEquals(titles[i], row.titleView.getVisibility());
        }
        assertFalse(detail.isFinishing());
        // A title with no stored conversation finishes the detail at once.
        assertTrue(detail("Nobody").isFinishing());
    }

    @Test
    public void replySharesTypedTextToTheInstalledMessengerThroughAChooser() {
        // Two apps answer text/plain sends; the share must still go to the conversation's
        // messenger.
        for (String pack : new String[]{"com.other.share", "com.whatsapp"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = pack;
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
        }
        post("com.whatsapp", null, "Ann", "hi", 1000);
        DetailActivity detail = detail("Ann");
        EditText input = detail.findViewById(R.id.message_input);
        input.setText("on my way");
        // The icon view sends the typed text.
        detail.findViewById(R.id.icon).performClick();

        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent targets WhatsApp.
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("on my way", share.getStringExtra(Intent.EXTRA_TEXT));
        // The input is cleared after sending.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void adSlotsShiftDataPositionsOnlyWhileAdsAreOn() {
        for (int i = 0; i < 8; i++) {
            // Eight messages m0 to m7 in Team, all by Ann except m3 by Bob.
            post("com.whatsapp", "Team", i == 3 ? "Bob" : "Ann", "m" + i, 1000 + i);
        }
        NativeAdAdapter adapter = detail("Team").recyclerAdapter;
        adapter.adsEnabled = true;
        adapter.adInterval = 4;
        // 8 messages plus 2 ad slots at an interval of 4 give 10 items.
        assertEquals(10, adapter.getItemCount());
        assertEquals(NativeAdAdapter.ItemType.NATIVE.ordinal(), adapter.getItemViewType(3));
        assertEquals(NativeAdAdapter.ItemType.LIST.ordinal(), adapter.getItemViewType(4));
        // Position 3 is an ad, so position 4 holds data row 3, Bob's m3.
        assertEquals(3, adapter.toDataPosition(4));
        // Bob's row follows an ad slot and a message of Ann, so his name shows.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new RecyclerView(app), adapter.getItemViewType(4));
        adapter.bindViewHolder(row, 4);
        assertEquals(View.VISIBLE, ((MessageViewHolder) row).titleView.getVisibility());

        adapter.adsEnabled = false;
        // With ads off the count is just the 8 messages and positions map to themselves.
        assertEquals(8, adapter.getItemCount());
        assertEquals(NativeAdAdapter.ItemType.LIST.ordinal(), adapter.getItemViewType(3));
        assertEquals(4, adapter.toDataPosition(4));
    }
}
