package com.alveza.hidelastseen.noseen.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.alveza.hidelastseen.noseen.R;

import c.p.a.a.banner.BannerPageHelper;
import common.app.core.base.callbacks.MainCallback;
import ui.fragments.AppsFragment;

/**
 * Main screen. The interface methods a(Activity), a(Activity, LinearLayout) and fetchAds() each build
 * their ad or reset state afresh on every call.
 */
public class MainActivity extends BaseActivity implements MainCallback, c.a.i.a_2.b_2 {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    c.a.d.b_2.a(this);

    final Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    setupDrawer(toolbar);
    setupBanners();

    // A "conversation" extra opens DetailActivity on top, but this screen still finishes setting
    // up underneath, so going back lands on the apps list.
    final String conversation = getIntent().getStringExtra("conversation");
    if (conversation != null) {
      Intent detailActivity = new Intent(this, DetailActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("conversation", conversation);
      detailActivity.putExtras(bundle);
      startActivity(detailActivity);
    }
    showFragment(AppsFragment.newInstance(), "Apps");

    BannerPageHelper.loadBanners(this);
    // Each dialog is created only inside the callback of the one before it, so the update dialog
    // never appears ahead of the exit dialog.
    c.a.a.a_2.a(3000L, this, "show_admob_3sec", "id_admob_3sec", new c.a.a.a_2.b_2() {
      @Override
      public void a(boolean isClosed) {
        c.a.i.a_2.c_2 adExitDialog = new c.a.i.a_2.c_2(MainActivity.this, MainActivity.this);
        adExitDialog.a(new c.a.i.a_2.d_2() {
          @Override
          public void a(boolean isClosed) {
            c.a.j.a_2.b_2 updateDialog = new c.a.j.a_2.b_2(MainActivity.this);
            updateDialog.a().a();
          }
        });
        adExitDialog.a().a();
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Only records the package; nothing is opened from here.
   */
  public void openChat(String pck) {
    setRedirectPackage(pck);
  }

  /**
   * Returns a new builder with its own interstitial each time, so nothing is shared between calls.
   */
  @Override public c.a.e.b_2 a(Activity activity) {
    c.a.e.b_2 admDialogBuilder = new c.a.e.b_2(activity);
    c.a.a.b_2 adInterstitial =
        new c.a.a.b_2("show_admob_inter_main_enjoy");
    adInterstitial.d("id_admob_inter_main_enjoy");
    admDialogBuilder.a(adInterstitial);
    return admDialogBuilder;
  }

  @Override public void a(Activity activity, LinearLayout nativeContainer) {
    new lib.ads.admob.AdmobNativeBanner(activity, nativeContainer, "show_admob_native_main_enjoy")
        .loadBanner("id_admob_native_main_enjoy");
  }

  @Override public void fetchAds() {
    resetAdManager();
  }
}
