/*
 * Shows a web page in an AdvancedWebView, taking the URL and title from the "url" and "name"
 * extras that startWebView puts in. A true "fullscreen" extra hides the title bar and status bar.
 * Once the page is loading, it fills an AdMob banner, a custom banner and a native banner. The
 * activity forwards resume, pause, destroy, back presses and activity results to the web view.
 */
package com.alveza.hidelastseen.noseen.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alveza.hidelastseen.noseen.R;

import lib.ads.admob.AdmobBanner;
import lib.ads.admob.AdmobNativeBanner;
import lib.ads.custom.CustomBanner;

import im.delight.android.webview.AdvancedWebView;

public class WebViewActivity extends AppCompatActivity {

  /**
   * The intent has no FLAG_ACTIVITY_NEW_TASK, so the context should be an Activity; Android
   * rejects this start from a non-Activity context.
   */
  public static void startWebView(Context context, String name, String url) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("name", name);
    context.startActivity(intent);
  }

  public AdvancedWebView webView;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The window feature has to be requested here, before setContentView; the extra defaults to
    // false.
    if (getIntent().getBooleanExtra("fullscreen", false)) {
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    setContentView(R.layout.activity_web);
    final Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    // getSupportActionBar is non-null here because setSupportActionBar has just installed the
    // toolbar.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    // Looked up before the URL check, so onDestroy still has a view to destroy after an early
    // finish.
    webView = findViewById(R.id.webview);
    final String url = getIntent().getStringExtra("url");
    // TextUtils.isEmpty covers both a missing and an empty URL; either one ends the activity
    // before any page or ad loads.
    if (TextUtils.isEmpty(url)) {
      finish();
      return;
    }
    setTitle(getIntent().getStringExtra("name"));
    webView.loadUrl(url);
    final AdmobBanner adView =
        new AdmobBanner(this, findViewById(R.id.adView), "show_admob_banner_webview");
    adView.loadBanner("id_admob_banner");

    final CustomBanner customBanner =
        new CustomBanner(this, findViewById(R.id.custom_banner), "show_custom_banner_webview");
    customBanner.setup("custom_banner_url",
        "custom_banner_img");

    final AdmobNativeBanner nativeAdCardView =
        new AdmobNativeBanner(this, findViewById(R.id.native_ad_view),
            "show_admob_native_banner_webview");
    nativeAdCardView.setType(AdmobNativeBanner.Type.NATIVE_BANNER);
    nativeAdCardView.loadBanner("id_admob_native");
  }

  @SuppressLint("NewApi") @Override public void onResume() {
    super.onResume();
    // The web view is resumed after super.onResume, and paused in onPause before super.onPause.
    webView.onResume();
  }

  @SuppressLint("NewApi") @Override public void onPause() {
    webView.onPause();
    super.onPause();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // After an early finish on an empty URL, webView is still set, because it was looked up before
    // the check.
    webView.onDestroy();
  }

  @Override public void onBackPressed() {
    // super.onBackPressed runs only once the web view has no page left to go back to.
    if (!webView.onBackPressed()) return;
    super.onBackPressed();
  }

  /**
   * The Up arrow reuses the back logic, so it steps back through web history first; returning true
   * marks it handled.
   */
  @Override public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Results are passed on so the web view receives the outcome of activities it started.
    webView.onActivityResult(requestCode, resultCode, intent);
  }
}
