package lib.ads.sections;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alveza.hidelastseen.noseen.R;

/**
 * A cell of a section grid, of the kind I: a title and an icon.
 */
public class SectionHolder<I> extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView icon;

    public SectionHolder(View view) {
        super(view);
        title = view.findViewById(R.id.section_title);
        icon = view.findViewById(R.id.section_icon);
    }
}
