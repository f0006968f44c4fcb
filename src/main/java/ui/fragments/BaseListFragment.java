package ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alveza.hidelastseen.noseen.R;

import io.realm.Realm;

/**
 * A list read from the store. Until isAvailable() it asks for notification access instead; the
 * "packageName" argument, when set, is handed to createAdapter to list that app only.
 */
public abstract class BaseListFragment extends Fragment {

    public RecyclerView recyclerView;
    public Realm realm;
    private AlertDialog accessDialog;

    public abstract boolean isAvailable();

    public abstract RecyclerView.Adapter createAdapter(String packageName);

    // Opened once for the fragment's life and closed in onDestroy, however often the view is made.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return recyclerView;
    }

    // Checked on every resume, so the list shows once the user comes back with access granted.
    @Override
    public void onResume() {
        super.onResume();
        if (!isAvailable()) {
            // One prompt at a time: none is stacked on a prompt still showing.
            if (accessDialog != null && accessDialog.isShowing()) return;
            accessDialog = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.notification_access_title)
                    .setMessage(R.string.notification_access_message)
                    .setPositiveButton(R.string.notification_access_allow, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                        }
                    })
                    .show();
        } else {
            if (accessDialog != null) accessDialog.dismiss();
            if (recyclerView.getAdapter() == null) {
                Bundle args = getArguments();
                recyclerView.setAdapter(createAdapter(args == null ? null : args.getString("packageName")));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recyclerView.setAdapter(null);
        realm.close();
    }
}
