/*
 * Shows a grid of websites for one category, picked by an int type in the launch intent. Three
 * static maps, filled once by the static block, give each type three index-aligned arrays: titles,
 * icon URLs and site URLs. onCreate turns these into items for a NativeAdSection adapter and lays
 * them out with a GridLayoutManager, which takes its column count and span lookup from that
 * adapter. refreshAds, called through NavCallbacks, reloads the ad manager shared with
 * BaseActivity.
 */
package com.alveza.hidelastseen.noseen.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alveza.hidelastseen.noseen.R;

import lib.app.unseen.core.adapters.AdSectionLayout;
import ads.adapters.NativeAdSection;

import lib.ads.core.AdManager;

import lib.ads.sections.SectionAdapter;
import lib.ads.sections.SectionHolder;
import lib.ads.sections.ViewTypes;

import lib.app.unseen.core.callbacks.NavCallbacks;

import java.util.HashMap;
import java.util.Map;

public class FastBrowserActivity extends AppCompatActivity implements NavCallbacks {

    /**
     * Keyed by BrowserType value. This map holds each category's site URLs and is filled once by
     * the static block.
     */
    public static final Map<Integer, String[]> urlsByType = new HashMap<>();
    /**
     * Icon image URLs, keyed the same way and index-aligned with the URL array under the same key.
     */
    public static final Map<Integer, String[]> iconsByType = new HashMap<>();
    /**
     * Display titles, index-aligned with the other two arrays under the same key.
     */
    public static final Map<Integer, String[]> titlesByType = new HashMap<>();

    public RecyclerView recyclerView;

    /**
     * The intent carries the enum's int value, which onCreate uses directly as the map key. A null
     * title leaves the screen's default label in place.
     */
    public static void launch(final Context context, String title, BrowserType type) {
        Intent intent = new Intent(context, FastBrowserActivity.class);
        intent.putExtra("type", FastBrowserActivity.BrowserType.getValue(type));
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void refreshAds() {
        // Builds the shared manager from BaseActivity on first use, then reloads it. It is the
        // same static instance the drawer screens use, so this reload applies to them as well.
        AdManager adManager = BaseActivity.getAdManager(this);
        if (adManager != null) {
            adManager.reload();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * The values 0, 1 and 2 are both the map keys and the number sent in the launch intent. A new
     * type needs its own value and its own entries in the static block.
     */
    public enum BrowserType {
        SOCIAL(0), MESSENGER(1), VIDEO(2);

        public final int value;

        private BrowserType(int value) {
            this.value = value;
        }

        /**
         * Gives the same result as reading type.value, and a null type throws
         * NullPointerException.
         */
        public static int getValue(BrowserType type) {
            return type.value;
        }
    }


    /**
     * Index i here, in socialIcons and in socialTitles all describe the same site, and each array
     * holds 29 entries. Adding, removing or moving one entry needs the same change at the same
     * index in the other two.
     */
    public static final String[] socialUrls = new String[]{
            "https://www.facebook.com/",
            "https://twitter.com/login",
            "https://www.instagram.com/?hl=en",
            "https://accounts.snapchat.com/accounts/login",
            "http://www.dailymotion.com",
            "https://vk.com/",
            "https://in.pinterest.com/",
            "https://outlook.live.com/owa/",
            "https://mail.google.com/mail/u/0/",
            "https://www.quora.com/",
            "http://www.aol.in/",
            "https://vine.co/",
            "https://badoo.com/",
            "https://www.flickr.com/",
            "https://in.linkedin.com/",
            "https://flipboard.com/",
            "https://topface.com/",
            "https://myspace.com/signin",
            "https://www.tumblr.com/",
            "https://www.reddit.com/",
            "https://www.buzzfeed.com/?country=in",
            "http://weheartit.com/",
            "https://www.yelp.com/sf",
            "https://soundcloud.com/",
            "http://www.classmates.com/",
            "https://www.last.fm/",
            "https://www.yikyak.com/home",
            "https://medium.com/",
            "https://www.meetup.com/"
    };

    /**
     * Some file names carry %2B or + exactly as stored. Copy entries as written, since encoding
     * them again would change the requested path.
     */
    public static final String[] socialIcons = new String[]{
            "https://s3.ap-south-1.amazonaws.com/messengersocial/fb.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/twittr.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/insta.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/snapchat.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/dailymotion-squarelogo-1499259218081.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/VK.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/pinterest.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/outlook.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/Gmail_Icon.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/quora.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/aol.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/vine%2Bgreen%2Blogo.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/badoo-27.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/flickr.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/linkedin.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/flipboard.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/topface.jpeg",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/myspace.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/tumblr-logo-100x100.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/reddit.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/buzzfeed.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/We+hear+it.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/yelp.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/100px-Soundcloud_logo.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/classmates.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/lastfm.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/yik+yak.jpeg",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/Medium-logo1.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/meetup.png"
    };

    /**
     * Item labels, listed in the same order as socialUrls and socialIcons.
     */
    public static final String[] socialTitles = new String[]{
            "Facebook",
            "Twitter",
            "Instagram",
            "Snapchat",
            "Dailymotion",
            "VK",
            "Pinterest",
            "Outlook",
            "Gmail",
            "Quora",
            "Aol",
            "Vine",
            "Badoo",
            "Flickr",
            "Linkedin",
            "Flipboard",
            "Topface",
            "My space",
            "Tumblr",
            "Reddit",
            "Buzzfeed",
            "Weheartit",
            "Yelp",
            "Soundcloud",
            "Classmates",
            "Last.fm",
            "Yik Yak",
            "Medium",
            "Meetup"
    };


    /**
     * Messenger set: 25 entries, index-aligned with messengerIcons and messengerTitles. A site
     * that also appears in another set has its own position in each set, so it may sit at a
     * different index there.
     */
    public static final String[] messengerUrls = new String[]{
            "https://www.facebook.com/",
            "https://www.instagram.com/?hl=en",
            "https://accounts.snapchat.com/accounts/login",
            "https://vk.com/",
            "https://outlook.live.com/owa/",
            "https://mail.google.com/mail/u/0/",
            "https://messenger.yahoo.com/",
            "http://www.aol.in/",
            "https://mail.yandex.com/",
            "https://badoo.com/",
            "https://www.flickr.com/",
            "https://www.zoosk.com/",
            "https://in.linkedin.com/",
            "https://www.tumblr.com/",
            "https://www.reddit.com/",
            "https://mail.ru/",
            "http://weheartit.com/",
            "https://www.yelp.com/sf",
            "http://www.fandango.com/",
            "http://www.cyworld.com/cymain/?f=cymain",
            "http://digg.com/",
            "http://www.classmates.com/",
            "https://www.yikyak.com/home",
            "https://slack.com/",
            "https://www.meetup.com/"
    };


    /**
     * Where a site repeats across sets, the same address is written again in each icon array, so
     * an edit in one array does not carry over to the others.
     */
    public static final String[] messengerIcons = new String[]{
            "https://s3.ap-south-1.amazonaws.com/messengersocial/fb.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/insta.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/snapchat.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/VK.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/outlook.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/Gmail_Icon.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/yahoo+messenger.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/aol.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/yandex.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/badoo-27.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/flickr.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/zoosk.jpeg",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/linkedin.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/tumblr-logo-100x100.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/reddit.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/mailru.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/We+hear+it.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/yelp.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/Fandango-logo+(1).png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/cyworld.jpeg",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/digg-filled.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/classmates.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/yik+yak.jpeg",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/slack-100x100.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/meetup.png"
    };


    /**
     * Labels for the messenger grid, in messengerUrls order.
     */
    public static final String[] messengerTitles = new String[]{
            "Facebook",
            "Instagram",
            "Snapchat",
            "VK",
            "Outlook",
            "Gmail",
            "Yahoo Messenger",
            "Aol",
            "Yandex mail",
            "Badoo",
            "Flickr",
            "Zoosk",
            "Linkedin",
            "Tumblr",
            "Reddit",
            "Mail.ru",
            "Weheartit",
            "Yelp",
            "Fandango",
            "Cyworld",
            "Digg",
            "Classmates",
            "Yik Yak",
            "Slack",
            "Meetup"
    };


    /**
     * Video set: 12 entries, index-aligned with videoIcons and videoTitles.
     */
    public static final String[] videoUrls = new String[]{
            "https://www.facebook.com/",
            "https://www.instagram.com/?hl=en",
            "https://accounts.snapchat.com/accounts/login",
            "http://www.dailymotion.com",
            "https://vine.co/",
            "http://9gag.com/",
            "https://vimeo.com/",
            "https://myspace.com/signin",
            "https://www.box.com/home",
            "https://www.yikyak.com/home",
            "https://slack.com/",
            "https://www.netflix.com/in/"
    };


    /**
     * Same index order as videoUrls. The first entry sits on the declaration line, so count it
     * when aligning edits.
     */
    public static final String[] videoIcons = new String[]{"https://s3.ap-south-1.amazonaws.com/messengersocial/fb.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/insta.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/snapchat.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/dailymotion-squarelogo-1499259218081.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/vine%2Bgreen%2Blogo.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/9gag-filled.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/vimeo.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/myspace.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/box-squarelogo-1377550340226.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/yik+yak.jpeg",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/slack-100x100.png",
            "https://s3.ap-south-1.amazonaws.com/messengersocial/netflix.jpg"
    };


    /**
     * Labels for the video grid, in videoUrls order.
     */
    public static final String[] videoTitles = new String[]{
            "Facebook",
            "Instagram",
            "Snapchat",
            "Dailymotion",
            "Vine",
            "9gag",
            "Vimeo",
            "My space",
            "Box",
            "Yik Yak",
            "Slack",
            "Netflix"
    };


    // Each browser type maps to its site URLs, icon URLs and titles
    static {

        // Java runs static initializers in textual order. This block must therefore stay below the
        // maps and arrays: placed above them, it would hit null maps or store null arrays.
        urlsByType.put(BrowserType.SOCIAL.value, socialUrls);
        iconsByType.put(BrowserType.SOCIAL.value, socialIcons);
        titlesByType.put(BrowserType.SOCIAL.value, socialTitles);

        urlsByType.put(BrowserType.MESSENGER.value, messengerUrls);
        iconsByType.put(BrowserType.MESSENGER.value, messengerIcons);
        titlesByType.put(BrowserType.MESSENGER.value, messengerTitles);

        urlsByType.put(BrowserType.VIDEO.value, videoUrls);
        iconsByType.put(BrowserType.VIDEO.value, videoIcons);
        titlesByType.put(BrowserType.VIDEO.value, videoTitles);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        recyclerView = findViewById(R.id.recycler);

        // 0 is the SOCIAL key, used when the extra is missing. A value with no entry makes all
        // three map lookups below return null.
        int type = getIntent().getIntExtra("type", 0);

        String title = getIntent().getStringExtra("title");
        // Without a title extra the activity keeps its default label.
        if (title != null) {
            this.setTitle(title);
        }
        // fromArrays takes titles, then icons, then URLs, which is a different order from the
        // field declarations. Swapping them would mislabel every item.
        SectionAdapter<NativeAdSection.AdItem, AdSectionLayout, SectionHolder<ViewTypes.Item>>
                recyclerAdapter = new NativeAdSection(this,
                NativeAdSection.AdItem.fromArrays(-1, titlesByType.get(type), iconsByType.get(type), urlsByType.get(type))
        );


        // Both the column count and each item's span come from the adapter, so the adapter decides
        // how wide each row is in the grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, recyclerAdapter.getSpanCount());
        layoutManager.setSpanSizeLookup(recyclerAdapter.getSpanSizeLookup());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond the default teardown.
        super.onDestroy();
    }
}
