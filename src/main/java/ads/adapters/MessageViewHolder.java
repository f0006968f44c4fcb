package ads.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alveza.hidelastseen.noseen.R;

import colors.Colorizer;
import lib.app.unseen.core.data.models.Message;
import utils.AppUtils;

/**
 * Holds a Message Item in a Recyclerview.
 */
public class MessageViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public TextView subtitleView;

    public TextView timeView;

    public Colorizer colorizer;


    public MessageViewHolder(View layoutView) {
        super(layoutView);
        titleView = layoutView.findViewById(R.id.title);

        subtitleView = layoutView.findViewById(R.id.subtitle);

        timeView = layoutView.findViewById(R.id.time);

        colorizer = Colorizer.DEFAULT;


    }


    /**
     * previousAuthor is null for the first row. A name equal to it is hidden, so consecutive
     * messages from one author show the name once.
     */
    public void bind(Message message, String previousAuthor) {
        String author = message.getAuthor().getName();

        // Both branches set visibility because holders are reused for rows that need the opposite
        // state.
        if (previousAuthor != null && author.equals(previousAuthor))
            titleView.setVisibility(View.GONE);
        else
            titleView.setVisibility(View.VISIBLE);

        titleView.setText(author);
        subtitleView.setText(message.getText());
        timeView.setText(AppUtils.formatTime(itemView.getContext(), message.getTime()));
        titleView.setTextColor(colorizer.getColor(author));
    }



}
