/*
 * Opens the app full screen and at once shows an interstitial dialog that carries on to
 * SplashScreen2Activity. While that dialog is up, it starts the installed-apps check and banner
 * loading.
 */
package com.alveza.hidelastseen.noseen.activities;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alveza.hidelastseen.noseen.R;

import c.p.a.a.banner.BannerPageHelper;
import c.p.a.a.banner.InstalledAppsChecker;

import lib.ads.admob.AdmobInterstitial;
import lib.ads.core.InterstitialDialogBuilder;
import lib.ads.ironsource.IronSourceInterstitial;

public class SplashScreenActivity extends AppCompatActivity {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Android requires requestWindowFeature before setContentView; requesting the feature after
    // the content is set throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_splash);
    // All sources and the next class are set on the builder before build().show() runs on it.
    InterstitialDialogBuilder admDialogBuilder = new InterstitialDialogBuilder(this);
    AdmobInterstitial adAds =
        new AdmobInterstitial("config_show_admob_interstitial_1");
    adAds.setAdUnitId("id_admob_interstitial_1");
    admDialogBuilder.addSource(adAds);
    IronSourceInterstitial adIronSource =
        new IronSourceInterstitial("show_ironsource_s1");
    adIronSource.setup(getString(R.string.ironsource_app_key),
        getString(R.string.ironsource_interstitial_s1));
    // The timeout value is 10 * 1000 = 10000.
    adIronSource.setTimeout(10 * 1000);
    admDialogBuilder.addSource(adIronSource);
    admDialogBuilder.setNextActivity(SplashScreen2Activity.class);
    admDialogBuilder.build().show();
    // Both calls run right after show() returns, not after the dialog closes.
    InstalledAppsChecker.checkInstalledApps(this);
    BannerPageHelper.loadBanners(this);
  }
}
