/*
 * Sets up the main screen with its toolbar, drawer and banners, then shows the Apps fragment. If
 * the launching intent carries a "conversation" extra, it also starts DetailActivity with that
 * value. Once banners are loaded, it starts a timed interstitial, passing it 3000L. When that
 * interstitial closes, an exit dialog opens, and closing the exit dialog opens an update dialog,
 * so the three appear strictly in that chain. The MainCallback methods are for callers that need
 * an interstitial builder, a native ad in a given container, or an ad-manager reset, which
 * fetchAds delegates to the base class.
 */
package com.alveza.hidelastseen.noseen.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.alveza.hidelastseen.noseen.R;

import c.p.a.a.banner.BannerPageHelper;
import common.app.core.base.callbacks.MainCallback;
import lib.ads.admob.AdmobInterstitial;
import lib.ads.admob.AdmobNativeBanner;
import lib.ads.admob.AdmobTimedInterstitial;
import lib.ads.core.AdNetworks;
import lib.ads.core.InterstitialDialogBuilder;
import lib.ads.dialogs.ExitDialog;
import lib.ads.dialogs.ExitDialogCallback;
import lib.ads.dialogs.ExitDialogListener;
import lib.ads.dialogs.UpdateDialog;
import ui.fragments.AppsFragment;

/**
 * Main screen. The interface methods createDialogBuilder, loadNativeAd and fetchAds each build
 * their ad or reset state afresh on every call.
 */
public class MainActivity extends BaseActivity implements MainCallback, ExitDialogCallback {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    // AdNetworks.init is called first, ahead of every other ad call in onCreate.
    AdNetworks.init(this);

    final Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    setupDrawer(toolbar);
    setupBanners();

    // A null extra is the normal launch and skips DetailActivity; a non-null value is passed on
    // under the same "conversation" key.
    final String conversation = getIntent().getStringExtra("conversation");
    if (conversation != null) {
      Intent detailActivity = new Intent(this, DetailActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("conversation", conversation);
      detailActivity.putExtras(bundle);
      startActivity(detailActivity);
    }
    // The fragment is shown whether or not DetailActivity was started, so the Apps list is in
    // place when the user comes back.
    showFragment(AppsFragment.newInstance(), "Apps");

    BannerPageHelper.loadBanners(this);
    AdmobTimedInterstitial.show(3000L, this, "show_admob_3sec", "id_admob_3sec", new AdmobTimedInterstitial.Callback() {
      @Override
      public void onClosed(boolean isClosed) {
        // The exit dialog is built only from the interstitial's close callback, with this activity
        // as both its context and its ExitDialogCallback.
        ExitDialog adExitDialog = new ExitDialog(MainActivity.this, MainActivity.this);
        adExitDialog.setClosedListener(new ExitDialogListener() {
          @Override
          public void onClosed(boolean isClosed) {
            UpdateDialog updateDialog = new UpdateDialog(MainActivity.this);
            updateDialog.build().show();
          }
        });
        adExitDialog.build().show();
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Only records the package through the base class; nothing is launched here.
   */
  public void openChat(String pck) {
    setRedirectPackage(pck);
  }

  @Override public InterstitialDialogBuilder createDialogBuilder(Activity activity) {
    InterstitialDialogBuilder admDialogBuilder = new InterstitialDialogBuilder(activity);
    AdmobInterstitial adInterstitial =
        new AdmobInterstitial("show_admob_inter_main_enjoy");
    adInterstitial.setAdUnitId("id_admob_inter_main_enjoy");
    admDialogBuilder.addSource(adInterstitial);
    return admDialogBuilder;
  }

  @Override public void loadNativeAd(Activity activity, LinearLayout nativeContainer) {
    new AdmobNativeBanner(activity, nativeContainer, "show_admob_native_main_enjoy")
        .loadBanner("id_admob_native_main_enjoy");
  }

  @Override public void fetchAds() {
    resetAdManager();
  }
}
