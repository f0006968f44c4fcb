/*
 * Shows a three-slide tutorial in a ViewPager with a worm dots indicator and a Next/Done button.
 * Slides are inflated once into the shared pages list, and the inner adapter serves that list by
 * position, so the page count and order follow addSlides. A button click moves one page forward,
 * or past the last page saves the tutorial flag in AppPrefs and finishes. The button label is
 * refreshed from onPageSelected. Setup order matters: the inflater must exist before addSlides,
 * and initView must run before anything touches the pager, the dots or the button.
 */
package com.alveza.hidelastseen.noseen.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.alveza.hidelastseen.noseen.R;

import java.util.ArrayList;

import prefs.store.AppPrefs;

public class UnseenTutorialActivity extends AppCompatActivity
    implements ViewPager.OnPageChangeListener, View.OnClickListener {

  public ArrayList<View> pages = new ArrayList<>();
  public ViewPager viewPager;
  public WormDotsIndicator dotsIndicator;
  public Button nextButton;
  public LayoutInflater inflater;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    makeStatusBarTransparent();
    setContentView(R.layout.activity_intro);
    // addSlide uses this inflater, so calling addSlides before this line would throw a
    // NullPointerException.
    inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Must run before the adapter, listener and onPageSelected(0), because all three use the views
    // looked up there.
    initView();
    addSlides();
    TutorialPagerAdapter introPagerAdapter = new TutorialPagerAdapter();
    // The adapter is set only after addSlides, so getCount already returns 3 when the pager first
    // asks.
    viewPager.setAdapter(introPagerAdapter);
    viewPager.addOnPageChangeListener(this);
    dotsIndicator.setViewPager(viewPager);
    // Sets the button label for page 0 directly, through the same path any selected page uses.
    onPageSelected(0);
  }

  private void initView() {
    LinearLayout adsContainer = findViewById(R.id.ads_container);
    viewPager = findViewById(R.id.view_pager);
    nextButton = findViewById(R.id.next_button);
    dotsIndicator = findViewById(R.id.dots_indicator);
    nextButton.setOnClickListener(this);
  }

  public void addSlides() {
    addSlide(R.string.unseen_pg1, R.drawable.ic_unseen_pg1);
    addSlide(R.string.unseen_pg2, R.drawable.ic_unseen_pg2);
    addSlide(R.string.unseen_pg3, R.drawable.ic_unseen_pg3);
  }

  public final void addSlide(int text, int resImg) {
    // With a null root, the root layout parameters of item_page are not applied to the inflated
    // view.
    View view = inflater.inflate(R.layout.item_page, null);
    TextView txtMsg = view.findViewById(R.id.text);
    ImageView imgView = view.findViewById(R.id.image);
    txtMsg.setText(text);
    imgView.setImageDrawable(ContextCompat.getDrawable(this, resImg));
    txtMsg.setTextColor(ContextCompat.getColor(this, R.color.colorTextTutorial));
    // The value 18 is read as scaled pixels (sp).
    txtMsg.setTextSize(18);
    pages.add(view);
  }

  @Override public final void onPageSelected(int position) {
    updateButtonText(position);
  }

  /**
   * The step is added to the current item, so on page 1 a step of 1 gives 2.
   */
  public final int getNextIndex(int step) {
    return viewPager.getCurrentItem() + step;
  }

  public final void updateButtonText(int index) {
    // With 3 pages, index 2 shows "done" and indexes 0 and 1 show "next". With an empty list the
    // comparison is against -1, so the label stays "next".
    if (index == pages.size() - 1) {
      nextButton.setText(R.string.done);
    } else {
      nextButton.setText(R.string.next);
    }
  }

  public final void makeStatusBarTransparent() {
    // setStatusBarColor exists from API 21; on older versions the status bar is left unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    }
  }

  public final void finishTutorial() {
    // The flag is saved before finish so it is stored even though the activity closes right after.
    AppPrefs.getInstance(this).setUnseenTutorial(true);
    finish();
  }

  @Override public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override public final void onPageScrollStateChanged(int state) {
  }

  @Override public final void onClick(View v) {
    final int clickId = v.getId();
    if (clickId == R.id.next_button) {
      // On the last page (2 of 3), getNextIndex(1) gives 3, which is not below 3, so the tutorial
      // finishes. From page 0 it gives 1, and the pager moves there.
      int currentIndex = getNextIndex(1);
      if (currentIndex < pages.size()) {
        viewPager.setCurrentItem(currentIndex);
      } else {
        finishTutorial();
      }
    }
  }

  public class TutorialPagerAdapter extends PagerAdapter {

    @Override public int getCount() {
      return pages.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the page view itself, so each view is its own key.
      return view == object;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      View v = pages.get(position);
      // A view can have only one parent. This relies on destroyItem having removed
      // it before it is added again.
      container.addView(v);
      return v;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      // Removing the view frees it to be added again by a later instantiateItem.
      container.removeView((View) object);
    }
  }
}
