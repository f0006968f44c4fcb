package ads.adapters;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public ProgressBar progressBar;

    /**
     * progressBar must be assigned before this call. Indeterminate mode needs no progress value.
     */
    public void showProgress() {
        progressBar.setIndeterminate(true);
    }

    protected LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
