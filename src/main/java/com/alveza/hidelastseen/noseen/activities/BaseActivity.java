/*
 * Base for the app's drawer screens. It keeps one process-wide ad manager and a pending redirect
 * package in static fields, wires the navigation drawer, swaps the content fragment and adds the
 * banner views. A subclass calls setupDrawer after setting its layout, because back handling and
 * item selection both use the drawer found there. The first onResume of any subclass builds the ad
 * manager. When an ad reports it was shown, the manager's listener opens the stored redirect
 * package unless the user is premium.
 */
package com.alveza.hidelastseen.noseen.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.bridetor.wastickers.activities.WAStickersActivity;
import com.google.android.material.navigation.NavigationView;
import com.alveza.hidelastseen.noseen.R;

import lib.ads.admob.AdConfig;
import lib.ads.admob.AdmobBanner;
import lib.ads.admob.AdmobNativeBanner;

import lib.ads.core.AdFormat;
import lib.ads.core.AdManager;
import lib.ads.core.AdManagerBuilder;
import lib.ads.core.DefaultAdModule;
import lib.ads.core.PremiumGate;
import lib.ads.core.ShareUtils;

import lib.ads.custom.CustomBanner;

import app.locker.AppLockerManager;

import lib.ads.menu.NavMenuHelper;

import ui.fragments.AppsFragment;
import ui.fragments.MessagesFragment;

import prefs.store.AppPrefs;

public abstract class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned only in setupDrawer. onBackPressed and onNavigationItemSelected use it without a
     * null check, so setupDrawer must run first.
     */
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    /**
     * Static, so one value is shared by every screen and read by the ad listener.
     * setRedirectPackage sets it and resetAdManager clears it to null.
     */
    public static String redirectPackage;

    /**
     * The activity is used only when this call performs the first build; after that the same
     * static instance comes back every time.
     */
    public static AdManager getAdManager(final Activity activity) {
        initAdManager(activity);
        return adManager;
    }

    /**
     * Null until the first initAdManager call, then shared by every screen for the rest of the
     * process.
     */
    public static AdManager adManager;

    /**
     * Only the first call builds anything; later calls return at once. The listener lives as
     * long as the manager, so it keeps only the application context and starts every redirect
     * from it, not from a screen that may be gone by then.
     */
    public static void initAdManager(final Activity activity) {
        if (adManager == null) {
            final Context context = activity.getApplicationContext();
            AdManagerBuilder adManagerBuilder = new AdManagerBuilder(activity);
            adManagerBuilder.addModule(new DefaultAdModule());

            AdConfig adConfig = new AdConfig("config_show_admob_interstitial_main");
            adConfig.setAdUnitId("id_admob_interstitial_3");
            adConfig.setDelay(5000);
            adManagerBuilder.addModule(adConfig);

            adManagerBuilder.addListener(new AdManager.Listener() {
                @Override
                public void onAdEvent(int eventType, Class<? extends AdFormat> format, boolean loaded, boolean shown) {

                    // After an interstitial was shown, continue to the package the user picked
                    if (shown && !TextUtils.isEmpty(getRedirectPackage()) && !PremiumGate.isPremium(context)) {
                        // The redirect package is not cleared here, so each later shown ad opens
                        // it again until resetAdManager or setRedirectPackage changes it.
                        PackNameRedirectingActivity.startRedirect(context, getRedirectPackage());
                    }

                }
            });

            adManager = adManagerBuilder.build();
        }
    }


    public static String getRedirectPackage() {
        return redirectPackage;
    }


    /**
     * Replaces whatever fragment is in root_layout and sets the screen title. The commit is
     * asynchronous, so the new fragment is not yet attached when this method returns.
     */
    public void showFragment(final Fragment fragment, String title) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.root_layout, fragment);
        ft.commit();
        setTitle(title);
        // The messages screen shows its tutorial until it has been seen once
        if (fragment instanceof MessagesFragment) {
            if (!AppPrefs.getInstance(this).isUnseenTutorial()) {
                startActivity(new Intent(BaseActivity.this, UnseenTutorialActivity.class));
            }
        }
    }


    /**
     * Looks up three ad containers in the current layout, so call it only after setContentView.
     * Each banner gets its own show-flag key, and the two ad-network banners also get an ad unit
     * key.
     */
    public void setupBanners() {
        AdmobBanner admobBanner = new AdmobBanner(this, findViewById(R.id.ad_admob_banner_layout), "config_show_banner_main");
        admobBanner.loadBanner("id_admob_banner");

        CustomBanner customBanner = new CustomBanner(this, this.findViewById(R.id.ad_custom_banner_layout), "show_custom_banner_main");

        customBanner.setup("custom_banner_url", "custom_banner_img");


        AdmobNativeBanner admobNativeBanner = new AdmobNativeBanner(this, findViewById(R.id.ad_admob_native_banner_layout), "show_admob_native_banner_main");
        admobNativeBanner.setType(AdmobNativeBanner.Type.NATIVE_BANNER);
        admobNativeBanner.loadBanner("id_admob_native");
    }


    /**
     * Drops any pending redirect, so a later shown ad opens nothing, then reloads the manager.
     * Before the manager is first built this only clears the field.
     */
    public void resetAdManager() {
        redirectPackage = null;

        if (adManager != null) {
            adManager.reload();
        }
    }

    @Override
    public void onBackPressed() {
        if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            this.drawerLayout.closeDrawer(GravityCompat.START);
        } else {

            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds the shared manager the first time any subclass resumes; later resumes return at
        // once.
        initAdManager(this);
    }


    /**
     * Finds the drawer and navigation views in the current layout, so call it after
     * setContentView, passing the toolbar that carries the drawer toggle.
     */
    public void setupDrawer(Toolbar toolbar) {
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            public String drawerTitle = (String) getTitle();

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                this.drawerTitle = (String) getTitle();
                setTitle(getString(R.string.menu));
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // The saved title is restored only if the title is still the menu label. Example:
                // on Apps the drawer opens, Apps is saved and the menu label is shown. Picking
                // Messages calls showFragment, which sets Messages, so on close the title is no
                // longer the menu label and Messages stays.
                if (getTitle().equals(getString(R.string.menu))) {
                    setTitle(this.drawerTitle);
                }
            }
        };
        this.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        NavMenuHelper.setMenuItemVisibility(navigationView, R.id.nav_whatsapp_status);
        AppLockerManager.setMenuItemVisibility(navigationView, R.id.nav_locker);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        String title = item.getTitle().toString();
        // The stickers, locker and policy picks set this to false and leave the redirect and ads
        // untouched. Every other pick, including an unmatched id, clears the redirect and reloads
        // the ads.
        boolean resetAdManager = true;
        if (id == R.id.nav_apps) {
            showFragment(AppsFragment.newInstance(), getString(R.string.apps));
        } else if (id == R.id.nav_stickers) {

            WAStickersActivity.start(this);
            resetAdManager = false;
        } else if (id == R.id.nav_locker) {

            AppLockerManager.launchSplash(this);
            resetAdManager = false;
        } else if (id == R.id.nav_messages) {
            showFragment(MessagesFragment.newInstance(), getString(R.string.messages));
        } else if (id == R.id.nav_messenger) {
            FastBrowserActivity.launch(this, title, FastBrowserActivity.BrowserType.MESSENGER);
        } else if (id == R.id.nav_social) {
            FastBrowserActivity.launch(this, title, FastBrowserActivity.BrowserType.SOCIAL);
        } else if (id == R.id.nav_video) {
            FastBrowserActivity.launch(this, title, FastBrowserActivity.BrowserType.VIDEO);
        } else if (id == R.id.nav_policy) {
            PremiumGate.openUrl(this, "https://www.studio.example/#/privacy-policy");
            resetAdManager = false;
        } else if (id == R.id.nav_share) {
            ShareUtils.shareApp(this, getString(R.string.app_name));
        }


        if (resetAdManager) {
            resetAdManager();
        }

        this.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning false leaves no drawer item marked as selected.
        return false;
    }

    /**
     * Writes the shared static field, so every screen and the ad listener see the new value, then
     * reloads the manager if it has been built.
     */
    public void setRedirectPackage(String redirectPackage) {
        BaseActivity.redirectPackage = redirectPackage;

        if (adManager != null) {
            adManager.reload();
        }
    }

}
