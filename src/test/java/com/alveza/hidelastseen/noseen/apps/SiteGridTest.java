/*
 * Checks the site grids opened by FastBrowserActivity for every browser type, the WebViewActivity
 * they lead to, and how NativeAdSection.AdItem.fromArrays picks its length. reset swaps the app's
 * executor for one that only stores each task in iconLoads and clears the static ad state; restore
 * puts back the executor saved when the instance was built.
 */
package com.alveza.hidelastseen.noseen.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alveza.hidelastseen.noseen.MyApplication;
import com.alveza.hidelastseen.noseen.R;
import com.alveza.hidelastseen.noseen.activities.BaseActivity;
import com.alveza.hidelastseen.noseen.activities.FastBrowserActivity;
import com.alveza.hidelastseen.noseen.activities.WebViewActivity;

import ads.adapters.NativeAdSection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The site grids and the web view. */
@RunWith(RobolectricTestRunner.class)
public class SiteGridTest {

    Application app = RuntimeEnvironment.getApplication();
    /** Icon downloads are held here and never run: the tests reach no outside address. */
    List<Runnable> iconLoads = new ArrayList<>();

    /**
     * Captured at construction, before reset replaces it.
     */
    Executor executor = MyApplication.getExecutors().executor;

    @Before
    public void reset() {
        // Every task handed to the app's executor is appended to the list instead of being run.
        MyApplication.getExecutors().executor = iconLoads::add;
        BaseActivity.adManager = null;
        BaseActivity.redirectPackage = null;
    }

    @After
    public void restore() {
        MyApplication.getExecutors().executor = executor;
    }

    @Test
    public void eachGridShowsItsSitesAndATapOpensTheSite() {
        // A plain activity serves only as the context that starts each grid.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        for (FastBrowserActivity.BrowserType type : FastBrowserActivity.BrowserType.values()) {
            // The type name is passed as the title, which the grid must then show.
            FastBrowserActivity.launch(host, type.name(), type);
            Intent launch = shadowOf(host).getNextStartedActivity();
            FastBrowserActivity grid = Robolectric.buildActivity(FastBrowserActivity.class, launch).setup().get();
            assertEquals(type.name(), grid.getTitle());
            // Titles and URLs are looked up by the type's value, and their indexes line up with
            // the grid rows.
            String[] titles = FastBrowserActivity.titlesByType.get(type.value);
            RecyclerView recycler = AppsListTest.layout(grid, R.id.recycler);
            // One row per title, no more.
            assertEquals(titles.length, recycler.getAdapter().getItemCount());
            TextView first = recycler.getChildAt(0).findViewById(R.id.section_title);
            assertEquals(titles[0], first.getText().toString());

            // Tapping the second row, index 1, must open that site with titles[1] as the title and
            // urlsByType[1] loaded.
            recycler.getChildAt(1).performClick();
            Intent web = shadowOf(grid).getNextStartedActivity();
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
            assertEquals(titles[1], page.getTitle());
            assertEquals(FastBrowserActivity.urlsByType.get(type.value)[1], shadowOf(page.webView).getLastLoadedUrl());
        }
    }

    @Test
    public void webViewGoesBackInHistoryThenClosesAndEmptyAddressCloses() {
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("url", "https://example.org/").putExtra("name", "Example");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("Example", page.getTitle());
        ShadowWebView history = shadowOf(page.webView);
        // Two history entries mean the page can go back exactly once.
        history.pushEntryToHistory("https://example.org/");
        history.pushEntryToHistory("https://example.org/next");
        // The first back steps back in history instead of closing.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertEquals(1, history.getGoBackInvocations());
        // With no earlier entry left, back finishes the screen.
        page.onBackPressed();
        assertTrue(page.isFinishing());

        intent = new Intent(app, WebViewActivity.class).putExtra("url", "");
        // An empty url makes the screen finish during setup.
        assertTrue(Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void fromArraysTakesTheAskedLength() {
        String[] three = {"a", "b", "c"};
        // The first argument sets the length: -1 takes all three, 2 takes two, 5 is capped at the
        // three available, and -2 gives none.
        assertEquals(3, NativeAdSection.AdItem.fromArrays(-1, three, three, three).size());
        assertEquals(2, NativeAdSection.AdItem.fromArrays(2, three, three, three).size());
        assertEquals(3, NativeAdSection.AdItem.fromArrays(5, three, three, three).size());
        assertEquals(0, NativeAdSection.AdItem.fromArrays(-2, three, three, three).size());
    }
}
