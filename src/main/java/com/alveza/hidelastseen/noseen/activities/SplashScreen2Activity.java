package com.alveza.hidelastseen.noseen.activities;

import android.widget.LinearLayout;

import lib.ads.admob.AdmobBanner;
import lib.ads.admob.AdmobNativeBanner;
import c.a.e.j.a_2;

import com.bridetor.core.tutorial.AdmTutorialActivity;
import com.alveza.hidelastseen.noseen.R;

public class SplashScreen2Activity extends AdmTutorialActivity {

  /**
   * Pages are added in call order, so they appear as pg1, pg2, pg3.
   */
  @Override public void n() {
    a(R.string.pg1, R.drawable.ic_pg1);
    a(R.string.pg2, R.drawable.ic_pg2);
    a(R.string.pg3, R.drawable.ic_pg3);
  }

  @Override public a_2 o() {
    a_2 config = new a_2(this);
    config.b(R.color.colorTextTutorial);
    config.a(R.color.colorTextDotDefault);
    config.a(new int[] { R.color.colorWhite });
    return config;
  }

  /**
   * Both ad sources are added to the builder before it is returned, in the same order
   * SplashScreenActivity uses.
   */
  @Override public c.a.e.b_2 p() {
    final c.a.e.b_2 admDialogBuilder = new c.a.e.b_2(this);
    c.a.a.b_2 adInter =
        new c.a.a.b_2("config_show_admob_interstitial_2");
    adInter.d("id_admob_interstitial_2");
    admDialogBuilder.a(adInter);
    c.a.g.a_2 adIronSource =
        new c.a.g.a_2("show_ironsource_s2");
    adIronSource.a(getString(R.string.ironsource_app_key),
        getString(R.string.ironsource_interstitial_s2));
    // 10 * 1000 = 10000, the same value SplashScreenActivity passes.
    adIronSource.b(10 * 1000);
    admDialogBuilder.a(adIronSource);
    // The class passed here is MainActivity. SplashScreenActivity passes this class at the same
    // step.
    admDialogBuilder.a(MainActivity.class);
    return admDialogBuilder;
  }

  @Override public void a(LinearLayout nativeContainer) {
    AdmobNativeBanner nativeAds =
        new AdmobNativeBanner(this, nativeContainer, "config_show_native_2");
    nativeAds.setType(AdmobNativeBanner.Type.NATIVE_XL);
    nativeAds.loadBanner("id_admob_native_s2");
  }

  @Override public void c(LinearLayout bannerContainer) {
    AdmobBanner bannerAds =
        new AdmobBanner(this, bannerContainer, "show_admob_banner_2");
    bannerAds.loadBanner("id_admob_banner_s2");
  }
}
