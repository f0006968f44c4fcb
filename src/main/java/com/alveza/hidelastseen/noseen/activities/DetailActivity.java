/*
 * Shows one stored conversation, named by the "conversation" extra, as a list of messages read
 * from the default Realm and sorted by time, with banner ads below. onCreate opens the Realm and
 * finds the recycler and icon views before calling loadConversation, which needs all three.
 * onDestroy detaches the adapter before it closes the Realm. Tapping the app icon offers the typed
 * text to a share target chosen from the packages that NotiListenerService returns for the
 * conversation's icon name.
 */
package com.alveza.hidelastseen.noseen.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import lib.ads.admob.AdmobBanner;
import lib.ads.admob.AdmobNativeBanner;

import lib.ads.custom.CustomBanner;

import lib.app.unseen.core.data.models.Conversation;
import lib.app.unseen.core.data.models.Message;

import ads.adapters.NativeAdAdapter;

import com.alveza.hidelastseen.noseen.R;
import com.alveza.hidelastseen.noseen.notiservice.NotiListenerService;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends AppCompatActivity implements View.OnClickListener {

    public RecyclerView recycler;
    /**
     * Serves both as the screen title and as the exact match value for the Realm query on the
     * conversation's title.
     */
    public String conversation;
    public EditText messageInput;
    /**
     * Holds the conversation's icon name. loadConversation looks it up as the drawable for
     * appIcon, and onClick passes it to NotiListenerService.
     */
    public String targetPackage;
    public ImageView appIcon;
    public Realm realm;
    public NativeAdAdapter recyclerAdapter;


    // Returns the first installed text-share target that is one of the given packages
    public final String findInstalledPackage(ArrayList<String> targetPackages) {
        PackageManager packManager = getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String packageName = null;

        // Matches follow the resolver's order, not the list's. Example: for the list [a, b], if
        // the resolver reports b before a, the result is b. If no listed package is installed, the
        // result is null.
        List<ResolveInfo> resInfo = packManager.queryIntentActivities(shareIntent, 0);
        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo ri = resInfo.get(i);
            packageName = ri.activityInfo.packageName;
            for (String p : targetPackages) {
                if (p.equals(packageName)) {
                    return packageName;
                }
            }
        }
        return null;
    }

    /**
     * The text is read at call time. A null package leaves the intent unrestricted, so the chooser
     * then lists every text share target.
     */
    public final void shareToPackage(String packageName) {

        String body = messageInput.getText().toString();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(packageName);
        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
    }


    public final void loadConversation() {
        RealmQuery<Conversation> conversationRealmQuery = realm.where(Conversation.class);
        conversationRealmQuery.equalTo("title", conversation);
        Conversation conversationRealmObject = conversationRealmQuery.findFirst();
        // finish does not stop onCreate. It goes on with recyclerAdapter still null and appIcon
        // still invisible.
        if (conversationRealmObject == null) {
            finish();
            return;
        }


        // Sorted ascending by time, so the newest message comes last and the scroll below lands on
        // it.
        RealmResults<Message> sortedMessages = conversationRealmObject.getMessages().sort("time");


        recyclerAdapter = new NativeAdAdapter(recycler, this, sortedMessages, true);


        recycler.setLayoutManager(new LinearLayoutManager(this));


        recycler.setAdapter(recyclerAdapter);
        recycler.scrollToPosition(recyclerAdapter.getItemCount() - 1);
        recycler.setHasFixedSize(true);


        targetPackage = conversationRealmObject.getIcon();

        try {
            // getIdentifier returns 0 for an unknown name, and getDrawable then throws, which the
            // catch absorbs. The icon is still made visible and clickable, just without an image.
            int resId = getResources().getIdentifier(targetPackage, "drawable", getPackageName());
            appIcon.setImageDrawable(ContextCompat.getDrawable(this, resId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        appIcon.setVisibility(View.VISIBLE);
        appIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Null until loadConversation reads the icon name, and it stays null if the stored icon is
        // null.
        if (targetPackage == null) {
            return;
        }
        ArrayList<String> targetPackages = NotiListenerService.getNotificationKeys(targetPackage);
        try {
            // If the lookup or the launch throws, the clear below is skipped, so the typed text is
            // kept.
            shareToPackage(findInstalledPackage(targetPackages));
            messageInput.setText("");
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        conversation = getIntent().getStringExtra("conversation");
        setTitle(conversation);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        appIcon = findViewById(R.id.icon);
        // Hidden until loadConversation finds a conversation, and it stays hidden when none is
        // found.
        appIcon.setVisibility(View.INVISIBLE);

        // Owned by this activity and closed in onDestroy. The sorted results handed to the adapter
        // come from this instance.
        realm = Realm.getDefaultInstance();

        recycler = findViewById(R.id.messages_recycler);
        loadConversation();

        messageInput = findViewById(R.id.message_input);
        ImageView sendBtn = findViewById(R.id.send);
        sendBtn.setColorFilter(Color.WHITE);

        AdmobBanner admobBanner = new AdmobBanner(this, findViewById(R.id.ad_admob_banner_layout), "show_admob_banner_details");
        admobBanner.loadBanner("id_admob_banner");

        CustomBanner customBanner = new CustomBanner(this, this.findViewById(R.id.ad_custom_banner_layout), "show_custom_banner_details");

        customBanner.setup("custom_banner_url", "custom_banner_img");


        AdmobNativeBanner admobNativeBanner = new AdmobNativeBanner(this, findViewById(R.id.ad_admob_native_banner_layout), "show_admob_native_banner_details");
        admobNativeBanner.setType(AdmobNativeBanner.Type.NATIVE_BANNER);
        admobNativeBanner.loadBanner("id_admob_native");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail_activity, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is detached first so the list stops binding rows from results that are no
        // longer valid once the Realm is closed.
        recycler.setAdapter(null);
        realm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_down) {

            // Last adapter position, which is where the newest message sits, because the messages
            // are sorted by time.
            int pos = recyclerAdapter.getItemCount() - 1;
            recycler.scrollToPosition(pos);
        } else {
            return super.onOptionsItemSelected(item);
        }


        return true;
    }
}
