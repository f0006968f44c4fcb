/*
 * Shows each AppInfo's label and icon, with a toggle that reflects whether its package is in
 * LockStore's locked set. Tapping a row calls LockService.checkPermissions and flips the toggle.
 * It then writes the lock or unlock to the store, mirrors the change in the set read at bind time,
 * and plays a flip animation on the toggle. The list is held by reference, so its owner changes it
 * in place and notifies the adapter.
 */
package app.locker.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.locker.anim.FlipAnimation;
import app.locker.data.LockStore;
import app.locker.model.AppInfo;
import app.locker.service.LockService;

import com.bridetor.applocker.R;

import java.util.List;
import java.util.Set;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    /**
     * The caller's list object, shared with this adapter.
     */
    private List<AppInfo> apps;
    private final AppCompatActivity activity;

    public AppListAdapter(List<AppInfo> apps, AppCompatActivity activity) {
        this.apps = apps;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * A selected button flips in from 90 degrees, any other from -90; both end at 0, facing the
     * user. The pivot is the view's center, so a 48x48 button turns about (24, 24). The flip lasts
     * 200 ms, and fillAfter keeps the final frame.
     */
    private static void startToggleAnimation(final ToggleButton view) {
        float inFromDegrees;
        float inToDegrees;
        if (view.isSelected()) {
            inFromDegrees = 90;
            inToDegrees = 0;
        } else {
            inFromDegrees = -90;
            inToDegrees = 0;
        }
        final float centerX = view.getWidth() / 2.0f;
        final float centerY = view.getHeight() / 2.0f;
        final FlipAnimation inFlip = new FlipAnimation(inFromDegrees, inToDegrees, centerX, centerY);

        inFlip.setDuration(200);
        inFlip.setFillAfter(true);
        inFlip.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(inFlip);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.locker_item_list, parent, false);
        return new AppViewHolder(view);
    }

    /**
     * A null set counts as nothing locked.
     */
    private boolean isLocked(String packageName, Set<String> lockedApps) {
        if (lockedApps == null || !lockedApps.contains(packageName)) {
            return false;
        }
        return true;
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView iconView;
        ToggleButton lockSwitch;

        AppViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.applicationName);
            iconView = itemView.findViewById(R.id.icon);
            lockSwitch = itemView.findViewById(R.id.switchView);
        }

        /**
         * The locked set is read from the store on every bind, so a recycled row shows the current
         * state. The click listener is replaced on every bind, so a click always acts on the
         * package this row was last bound to.
         */
        public void bind(final int position) {
            LockStore store = LockStore.getInstance(itemView.getContext());
            final Set<String> lockedApps = store.getLockedApps();
            final AppInfo info = apps.get(position);
            nameView.setText(info.getLabel());
            iconView.setImageDrawable(info.getIcon());
            final String packageName = info.getPackageName();

            boolean isLocked = isLocked(packageName, lockedApps);
            lockSwitch.setChecked(isLocked);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LockService.checkPermissions(activity);
                    // The new state is the opposite of what the toggle shows, not of what the
                    // store holds.
                    boolean newValue = !lockSwitch.isChecked();
                    lockSwitch.setChecked(newValue);

                    LockStore store = LockStore.getInstance(itemView.getContext());

                    if (newValue) {
                        store.lockApp(packageName);
                        // Keeps the set read at bind time in step with the store after the write.
                        if (lockedApps != null) lockedApps.add(packageName);
                    } else {
                        store.unlockApp(packageName);
                        if (lockedApps != null) lockedApps.remove(packageName);
                    }

                    startToggleAnimation(lockSwitch);
                }
            });

        }
    }
}
