/*
 * Runs the second splash step as a three-page tutorial built on AdmTutorialActivity, which calls
 * these overrides for its pages, colours, interstitial builder, native ad and banner. The
 * interstitial builder holds an AdMob source followed by an IronSource source, and it names
 * MainActivity as the next activity. The launch path is therefore SplashScreenActivity, then this
 * activity, then MainActivity.
 */
package com.alveza.hidelastseen.noseen.activities;

import android.widget.LinearLayout;

import lib.ads.admob.AdmobBanner;
import lib.ads.admob.AdmobInterstitial;
import lib.ads.admob.AdmobNativeBanner;
import lib.ads.core.InterstitialDialogBuilder;
import lib.ads.ironsource.IronSourceInterstitial;

import com.bridetor.core.tutorial.AdmTutorialActivity;
import com.bridetor.core.tutorial.TutorialConfig;
import com.alveza.hidelastseen.noseen.R;

public class SplashScreen2Activity extends AdmTutorialActivity {

  @Override public void addPages() {
    addPage(R.string.pg1, R.drawable.ic_pg1);
    addPage(R.string.pg2, R.drawable.ic_pg2);
    addPage(R.string.pg3, R.drawable.ic_pg3);
  }

  /**
   * The background array holds a single colour, although three pages are added.
   */
  @Override public TutorialConfig createConfig() {
    TutorialConfig config = new TutorialConfig(this);
    config.setTextColor(R.color.colorTextTutorial);
    config.setDotColor(R.color.colorTextDotDefault);
    config.setBackgroundColors(new int[] { R.color.colorWhite });
    return config;
  }

  /**
   * Sources are added in order, AdMob first and IronSource second. The IronSource source takes its
   * app key and unit from string resources, and its timeout is 10 * 1000 = 10000.
   */
  @Override public InterstitialDialogBuilder createDialogBuilder() {
    final InterstitialDialogBuilder admDialogBuilder = new InterstitialDialogBuilder(this);
    AdmobInterstitial adInter =
        new AdmobInterstitial("config_show_admob_interstitial_2");
    adInter.setAdUnitId("id_admob_interstitial_2");
    admDialogBuilder.addSource(adInter);
    IronSourceInterstitial adIronSource =
        new IronSourceInterstitial("show_ironsource_s2");
    adIronSource.setup(getString(R.string.ironsource_app_key),
        getString(R.string.ironsource_interstitial_s2));
    adIronSource.setTimeout(10 * 1000);
    admDialogBuilder.addSource(adIronSource);
    admDialogBuilder.setNextActivity(MainActivity.class);
    return admDialogBuilder;
  }

  @Override public void loadNativeAd(LinearLayout nativeContainer) {
    AdmobNativeBanner nativeAds =
        new AdmobNativeBanner(this, nativeContainer, "config_show_native_2");
    // The type is set before loadBanner, so it is already in place when the load starts.
    nativeAds.setType(AdmobNativeBanner.Type.NATIVE_XL);
    nativeAds.loadBanner("id_admob_native_s2");
  }

  @Override public void loadBanner(LinearLayout bannerContainer) {
    AdmobBanner bannerAds =
        new AdmobBanner(this, bannerContainer, "show_admob_banner_2");
    bannerAds.loadBanner("id_admob_banner_s2");
  }
}
