/*
 * Full-screen dialog with two setup rows: usage access and password. When the view is created,
 * each row reads its status from LockService.hasUsageAccess or LockStore.isPasswordSet. A done
 * step gets a checked switch, no arrow and no click listener; an open step gets an arrow and is
 * clickable. A click starts the matching request or PasswordActivity and then dismisses. Status is
 * read only when the view is created, so a newly shown dialog reflects any changes.
 */
package app.locker.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.locker.data.LockStore;
import app.locker.service.LockService;

import com.bridetor.applocker.R;
import com.bridetor.applocker.activities.PasswordActivity;

public class PermissionDialog extends DialogFragment implements View.OnClickListener {
    private ToggleButton lockSwitch;
    private ToggleButton passwordSwitch;
    private ImageView accessArrow;
    private ImageView passwordArrow;
    private LinearLayout accessContainer;
    private LinearLayout passwordContainer;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.layout_permissions, container, false);

        lockSwitch = layout.findViewById(R.id.perm_usage_access_switch);
        passwordSwitch = layout.findViewById(R.id.password_switch);
        accessArrow = layout.findViewById(R.id.perm_usage_access_arrow);
        passwordArrow = layout.findViewById(R.id.password_arrow);
        accessContainer = layout.findViewById(R.id.perm_usage_access_container);
        passwordContainer = layout.findViewById(R.id.password_container);

        boolean isAccessGranted = LockService.hasUsageAccess(getContext());
        boolean isPasswordSet = LockStore.getInstance(getContext()).isPasswordSet();
        // Passing null removes the listener, so a finished step can't be tapped again.
        accessContainer.setOnClickListener(!isAccessGranted ? this : null);
        passwordContainer.setOnClickListener(!isPasswordSet ? this : null);

        lockSwitch.setChecked(isAccessGranted);
        passwordSwitch.setChecked(isPasswordSet);
        accessArrow.setVisibility(isAccessGranted ? View.GONE : View.VISIBLE);
        passwordArrow.setVisibility(isPasswordSet ? View.GONE : View.VISIBLE);
        return layout;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The row is chosen by view id; dismiss runs after either branch.
        if(id == R.id.perm_usage_access_container) {
            LockService.requestUsageAccess(getActivity());
        } else if (id == R.id.password_container) {
            PasswordActivity.start(getActivity(), true);
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is embedded rather than shown as a dialog, so the
        // layout is stretched only for a real dialog window.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
