package com.alveza.hidelastseen.noseen.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alveza.hidelastseen.noseen.R;

import c.a.a.d_2;
import c.a.f.a_2;

import im.delight.android.webview.AdvancedWebView;

public class WebViewActivity extends AppCompatActivity {

  /**
   * Only "url" and "name" are set here. "fullscreen" is never passed, so callers going through
   * this method get the default false.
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
    // The feature request has to happen before setContentView.
    if (getIntent().getBooleanExtra("fullscreen", false)) {
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    setContentView(R.layout.activity_web);
    final Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    j().d(true);
    j().e(true);
    // Looked up before the URL check, so onDestroy still has a view to call c() on after an early
    // finish.
    webView = findViewById(R.id.webview);
    final String url = getIntent().getStringExtra("url");
    // A null or empty URL closes the screen. The return is needed because finish() does not stop
    // onCreate, so the ad views below stay unset.
    if (TextUtils.isEmpty(url)) {
      finish();
      return;
    }
    setTitle(getIntent().getStringExtra("name"));
    webView.loadUrl(url);
    final c.a.a.c_2 adView =
        new c.a.a.c_2(this, (LinearLayout) findViewById(R.id.adView), "show_admob_banner_webview");
    adView.c("id_admob_banner");

    final a_2 customBanner =
        new a_2(this, (LinearLayout) findViewById(R.id.custom_banner), "show_custom_banner_webview");
    customBanner.a("custom_banner_url",
        "custom_banner_img");

    final d_2 nativeAdCardView =
        new d_2(this, (LinearLayout) findViewById(R.id.native_ad_view),
            "show_admob_native_banner_webview");
    nativeAdCardView.a(d_2.d_3.NATIVE_BANNER);
    nativeAdCardView.c("id_admob_native");
  }

  @SuppressLint("NewApi") @Override public void onResume() {
    super.onResume();
    webView.onResume();
  }

  /**
   * Pausing the web view before super mirrors onResume, which resumes it after super.
   */
  @SuppressLint("NewApi") @Override public void onPause() {
    webView.onPause();
    super.onPause();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    webView.c();
  }

  @Override public void onBackPressed() {
    // super.onBackPressed runs only when webView.b() returns true; otherwise the press ends here.
    if (!webView.b()) return;
    super.onBackPressed();
  }

  /**
   * Routes through onBackPressed so it follows the same web view check.
   */
  @Override public boolean l() {
    onBackPressed();
    return true;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // The web view gets the result after super has handled it.
    webView.a(requestCode, resultCode, intent);
  }
}
