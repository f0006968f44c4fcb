/*
 * Subclasses supply the pages, colours, the final dialog and both ad areas. onCreate calls
 * addPages before it builds the pager, so the adapter sees the full list, and reads the config
 * once for page backgrounds, text, dots and the button. The page-change listener and the initial
 * call both keep the button label in step with the current page.
 */
package com.bridetor.core.tutorial;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alveza.hidelastseen.noseen.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.List;

import lib.ads.core.InterstitialDialogBuilder;

/**
 * Intro tutorial: the pages that addPages() adds, coloured by createConfig(), with dots and a next
 * button. On the last page the button shows the builder from createDialogBuilder(), which opens the
 * next screen.
 */
public abstract class AdmTutorialActivity extends AppCompatActivity {

    /**
     * Each entry is {text resource, image resource}, in the order addPage was called.
     */
    private final List<int[]> pages = new ArrayList<>();
    private ViewPager viewPager;
    private Button nextButton;

    /** Adds the pages in order with addPage(text, image). */
    public abstract void addPages();

    public abstract TutorialConfig createConfig();

    public abstract InterstitialDialogBuilder createDialogBuilder();

    /** Fills the native ad container. */
    public abstract void loadNativeAd(LinearLayout nativeContainer);

    /** Fills the banner container. */
    public abstract void loadBanner(LinearLayout bannerContainer);

    /**
     * The adapter is never told of new pages, so pages belong in addPages, which runs before the
     * pager is set up.
     */
    public void addPage(int textRes, int imageRes) {
        pages.add(new int[] { textRes, imageRes });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adm_tutorial);
        // This must come before setAdapter so that getCount already sees every page.
        addPages();
        final TutorialConfig config = createConfig();
        viewPager = findViewById(R.id.tutorial_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so that view is the key the pager
                // compares.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = getLayoutInflater().inflate(R.layout.item_tutorial_page, container, false);
                // Colours repeat: with two colours and five pages, page 4 takes 4 % 2 = 0, the
                // first colour.
                page.setBackgroundColor(config.backgroundColors[position % config.backgroundColors.length]);
                TextView text = page.findViewById(R.id.tutorial_text);
                text.setText(pages.get(position)[0]);
                text.setTextColor(config.textColor);
                ((ImageView) page.findViewById(R.id.tutorial_image)).setImageResource(pages.get(position)[1]);
                // A PagerAdapter adds its page to the container itself; destroyItem removes it
                // again.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showButtonText(position);
            }
        });

        WormDotsIndicator dots = findViewById(R.id.tutorial_dots);
        dots.setDotIndicatorColor(config.textColor);
        dots.setStrokeDotsIndicatorColor(config.dotColor);
        // The indicator is attached after the adapter is set, so it takes its page count from the
        // pager.
        dots.setViewPager(viewPager);

        nextButton = findViewById(R.id.tutorial_next);
        nextButton.setTextColor(config.textColor);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewPager.getCurrentItem();
                // Example: with three pages, a tap on page 1 moves to page 2 and a tap on page 2
                // shows the dialog. With no pages, 0 is not below -1, so the dialog shows at once.
                if (position < pages.size() - 1) {
                    viewPager.setCurrentItem(position + 1);
                } else {
                    // A fresh builder is requested on every tap on the last page.
                    createDialogBuilder().build().show();
                }
            }
        });
        // onPageSelected does not fire for the page shown first, so the label is set here.
        showButtonText(0);

        // Each id must name a LinearLayout in the layout, since the result goes straight to the
        // abstract loaders.
        loadNativeAd(findViewById(R.id.tutorial_native));
        loadBanner(findViewById(R.id.tutorial_banner));
    }

    private void showButtonText(int position) {
        // Example: with three pages, positions 0 and 1 show next and position 2 shows done.
        nextButton.setText(position < pages.size() - 1 ? R.string.next : R.string.done);
    }
}
