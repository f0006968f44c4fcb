/*
 * Holds the views of one native ad row and fills them from a loaded ad. The constructor looks up
 * the ad container and its two text views once. bind either hides the container or copies the ad's
 * headline and body into those views, registers them with the ad view and then attaches the ad.
 */
package ads.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alveza.hidelastseen.noseen.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * An ad row of the message list; it stays collapsed while no ad has loaded.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {

    public UnifiedNativeAdView adView;
    public TextView headlineView;
    public TextView bodyView;

    public AdViewHolder(View itemView) {
        super(itemView);
        adView = itemView.findViewById(R.id.ad_view);
        headlineView = itemView.findViewById(R.id.ad_headline);
        bodyView = itemView.findViewById(R.id.ad_body);
    }

    public void bind(UnifiedNativeAd nativeAd) {
        // A recycled row that showed an ad before is hidden as a whole; its old texts stay in the
        // hidden views.
        if (nativeAd == null) {
            adView.setVisibility(View.GONE);
            return;
        }
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        // The text views are registered before setNativeAd, so the ad view knows which children
        // hold the asset text when the ad is attached.
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);
    }
}
