package com.alveza.hidelastseen.noseen.activities;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alveza.hidelastseen.noseen.R;

import c.a.g.a_2;
import c.p.a.a.banner.BannerPageHelper;
import c.p.a.a.banner.InstalledAppsChecker;

public class SplashScreenActivity extends AppCompatActivity {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window features must be requested before setContentView, or the platform throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_splash);
    // All sources and the next class are set on the builder before a().i() runs on it.
    c.a.e.b_2 admDialogBuilder = new c.a.e.b_2(this);
    c.a.a.b_2 adAds =
        new c.a.a.b_2("config_show_admob_interstitial_1");
    adAds.d("id_admob_interstitial_1");
    admDialogBuilder.a(adAds);
    a_2 adIronSource =
        new a_2("show_ironsource_s1");
    adIronSource.a(getString(R.string.ironsource_app_key),
        getString(R.string.ironsource_interstitial_s1));
    adIronSource.b(10 * 1000);
    admDialogBuilder.a(adIronSource);
    admDialogBuilder.a(SplashScreen2Activity.class);
    admDialogBuilder.a().i();
    InstalledAppsChecker.checkInstalledApps(this);
    BannerPageHelper.loadBanners(this);
  }
}
