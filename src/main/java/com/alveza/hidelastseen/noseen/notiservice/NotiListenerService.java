/*
 * Turns notifications from the packages in MESSENGERS into stored chat history.
 * onNotificationPosted finds the icon key of the posting package and skips a notification that has
 * no title or text or is a group summary or ongoing. It then works out the conversation title and
 * the sender. In one Realm transaction it appends a Message to the Conversation with that title,
 * creating the conversation when none exists. getNotificationKeys goes the other way, from an icon
 * key to its packages.
 */
package com.alveza.hidelastseen.noseen.notiservice;

import android.app.Notification;
import android.os.Bundle;
import android.os.Parcelable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

import lib.app.unseen.core.data.models.Author;
import lib.app.unseen.core.data.models.Conversation;
import lib.app.unseen.core.data.models.Message;

/**
 * Stores each posted notification of a supported messenger as a Message in its Conversation.
 */
public class NotiListenerService extends NotificationListenerService {

    // The icon key (a drawable name) first, then the packages that share it.
    public static final String[][] MESSENGERS = {
            {"ic_chat_facebook", "com.facebook.katana"},
            {"ic_chat_messenger", "com.facebook.orca", "com.facebook.mlite"},
            {"ic_chat_viber", "com.viber.voip"},
            {"ic_chat_hangouts", "com.google.android.talk"},
            {"ic_chat_line", "jp.naver.line.android", "com.linecorp.linelite"},
            {"ic_chat_kik", "kik.android"},
            {"ic_chat_imo", "com.imo.android.imoim"},
            {"ic_chat_snapchat", "com.snapchat.android"},
            {"ic_chat_duo", "com.google.android.apps.tachyon"},
            {"ic_chat_allo", "com.google.android.apps.fireball"},
            {"ic_chat_pinterest", "com.pinterest"},
            {"ic_chat_wechat", "com.tencent.mm"},
            {"ic_chat_telegram", "org.telegram.messenger", "org.telegram.plus"},
            {"ic_chat_whatsapp", "com.whatsapp"},
            {"ic_chat_instagram", "com.instagram.android"},
            {"ic_chat_skype", "com.skype.raider"},
            {"ic_chat_kakao", "com.kakao.talk"},
            {"ic_chat_bbm", "com.bbm"},
            {"ic_chat_tango", "com.sgiggle.production"},
            {"ic_chat_justalk", "com.juphoon.justalk"},
            {"ic_chat_icq", "com.icq.mobile.client"},
            {"ic_chat_signal", "org.thoughtcrime.securesms"},
            {"ic_chat_mood", "com.calea.echo"},
            {"ic_chat_yahoo", "com.yahoo.mobile.client.android.im"},
            {"ic_chat_yeecall", "com.yeecall.app"},
            {"ic_chat_oovoo", "com.oovoo"},
            {"ic_chat_nimbuzz", "com.nimbuzz"},
    };

    /**
     * Example: for a row {key, p1, p2}, getNotificationKeys(key) returns [p1, p2]; an unknown key
     * gives an empty list.
     */
    public static ArrayList<String> getNotificationKeys(String icon) {
        ArrayList<String> packages = new ArrayList<>();
        // Every row whose key matches is added, not only the first.
        for (String[] messenger : MESSENGERS) {
            if (messenger[0].equals(icon)) {
                // subList(1, length) drops the icon key at index 0 and keeps the packages.
                packages.addAll(Arrays.asList(messenger).subList(1, messenger.length));
            }
        }
        return packages;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String icon = null;
        // The loop does not stop at a match, so a package listed under two keys would take the
        // later key.
        for (String[] messenger : MESSENGERS) {
            List<String> packages = Arrays.asList(messenger).subList(1, messenger.length);
            if (packages.contains(sbn.getPackageName())) {
                icon = messenger[0];
            }
        }
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        CharSequence author = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        // A group summary only counts the messages the other notifications carry; an ongoing one
        // is the messenger's own status, not a chat.
        if (icon == null || author == null || text == null
                || (notification.flags & (Notification.FLAG_GROUP_SUMMARY | Notification.FLAG_ONGOING_EVENT)) != 0) {
            return;
        }
        // A group chat names itself in the conversation title; a single chat is named by its author.
        CharSequence group = extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE);
        // Example: with a conversation title "Team" the messages go to "Team"; without one, the
        // notification title names the conversation.
        String title = (group != null ? group : author).toString();
        // In a group the title also holds the group's name, so the author is the newest message's sender.
        Parcelable[] messages = extras.getParcelableArray(Notification.EXTRA_MESSAGES);
        // Each entry of EXTRA_MESSAGES is read as a Bundle and the last one is taken as the
        // newest. With no group title, or no messages, sender stays null and the notification
        // title remains the author.
        CharSequence sender = group == null || messages == null || messages.length == 0 ? null
                : ((Bundle) messages[messages.length - 1]).getCharSequence("sender");
        if (sender != null) {
            author = sender;
        }

        // getDefaultInstance relies on Realm.init in MyApplication.onCreate, and each instance
        // opened here is closed at the end.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The lookup uses the title only, so the messenger package is not part of the key, and the
        // first match is used.
        Conversation conversation = realm.where(Conversation.class).equalTo("title", title).findFirst();
        if (conversation == null) {
            // A new conversation records the posting package and icon key; an existing one keeps
            // the values it already had.
            conversation = new Conversation(title, sbn.getPackageName(), icon);
        }
        Message message = new Message(new Author(author.toString()), text.toString(), sbn.getPostTime());
        conversation.getMessages().add(message);
        // The last message is set after appending, so it always points at the message just stored.
        conversation.setLastMessage(message);
        // This call stores the conversation whether it is the new object made above or the one the
        // query found.
        realm.copyToRealmOrUpdate(conversation);
        // After the commit, auto-updating results such as the collection given to MessagesAdapter
        // see the new message.
        realm.commitTransaction();
        realm.close();
    }
}
