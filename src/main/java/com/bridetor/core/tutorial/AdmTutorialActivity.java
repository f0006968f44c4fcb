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

import c.a.e.j.a_2;

/**
 * Intro tutorial: the pages that n() adds, coloured by o(), with dots and a next button. On the
 * last page the button shows the builder from p(), which opens the next screen.
 */
public abstract class AdmTutorialActivity extends AppCompatActivity {

    private final List<int[]> pages = new ArrayList<>();
    private ViewPager viewPager;
    private Button nextButton;

    /** Adds the pages in order with a(text, image). */
    public abstract void n();

    public abstract a_2 o();

    public abstract c.a.e.b_2 p();

    /** Fills the native ad container. */
    public abstract void a(LinearLayout nativeContainer);

    /** Fills the banner container. */
    public abstract void c(LinearLayout bannerContainer);

    public void a(int textRes, int imageRes) {
        pages.add(new int[] { textRes, imageRes });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adm_tutorial);
        n();
        final a_2 config = o();
        viewPager = findViewById(R.id.tutorial_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = getLayoutInflater().inflate(R.layout.item_tutorial_page, container, false);
                page.setBackgroundColor(config.backgroundColors[position % config.backgroundColors.length]);
                TextView text = page.findViewById(R.id.tutorial_text);
                text.setText(pages.get(position)[0]);
                text.setTextColor(config.textColor);
                ((ImageView) page.findViewById(R.id.tutorial_image)).setImageResource(pages.get(position)[1]);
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
        dots.setViewPager(viewPager);

        nextButton = findViewById(R.id.tutorial_next);
        nextButton.setTextColor(config.textColor);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewPager.getCurrentItem();
                if (position < pages.size() - 1) {
                    viewPager.setCurrentItem(position + 1);
                } else {
                    p().a().i();
                }
            }
        });
        showButtonText(0);

        a((LinearLayout) findViewById(R.id.tutorial_native));
        c((LinearLayout) findViewById(R.id.tutorial_banner));
    }

    private void showButtonText(int position) {
        nextButton.setText(position < pages.size() - 1 ? R.string.next : R.string.done);
    }
}
