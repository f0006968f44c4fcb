/*
 * Shows a list of BannerApp entries as grid cells, each with a name and an icon; setItems swaps
 * the list and redraws every cell. Each icon goes through loadImage, which downloads on the shared
 * background executor and posts the decoded bitmap back to the main thread. A tap casts the stored
 * activity to MainActivity, so the adapter must be built with that activity.
 */
package ads.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alveza.hidelastseen.noseen.MyApplication;
import com.alveza.hidelastseen.noseen.R;
import com.alveza.hidelastseen.noseen.activities.MainActivity;

import c.p.a.a.model.BannerApp;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the selected apps. A tap hands the app's package to MainActivity.openChat.
 */
public class AppsAdapter extends RecyclerView.Adapter<AdSectionViewHolder> {

    public Activity activity;
    public List<BannerApp> items = new ArrayList<>();

    public AppsAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Three columns, and with the default lookup each cell takes one, so every row holds three
     * apps.
     */
    public int getSpanCount() {
        return 3;
    }

    /**
     * Every cell takes one span.
     */
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.DefaultSpanSizeLookup();
    }

    public void setItems(List<BannerApp> items) {
        // The caller's list is kept as given, and notifyDataSetChanged rebinds every cell.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public AdSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdSectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section, parent, false));
    }

    @Override
    public void onBindViewHolder(AdSectionViewHolder holder, int position) {
        final BannerApp app = items.get(position);
        holder.title.setText(app.getName());
        loadImage(holder.icon, app.getImageUrl());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) activity).openChat(app.getPackageName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Shows the placeholder, then the picture at url once the background executor has read it. A
     * view bound again in the meantime keeps its newer picture.
     */
    public static void loadImage(final ImageView view, final String url) {
        view.setImageResource(R.drawable.ic_app_placeholder);
        // The tag records which url this view wants now. Example: a cell bound to url A is reused
        // for url B, so the tag becomes B; when A's bitmap arrives the equals check fails and B's
        // picture is not overwritten.
        view.setTag(url);
        // A null or empty url keeps the placeholder, yet the tag has still changed, so an older
        // download for this view is dropped when it finishes.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The executor has a single thread, so icons download one at a time in the order cells are
        // bound.
        MyApplication.getExecutors().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    // decodeStream returns null for data it cannot decode; the null check in the
                    // posted task skips that case.
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // Views may only be touched on the main thread, so the result is handed to the
                    // main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap != null && url.equals(view.getTag())) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    // A bad url or network failure is only logged; the view keeps its placeholder.
                    Log.e("AppsAdapter", "image " + url + ": " + e);
                }
            }
        });
    }
}
