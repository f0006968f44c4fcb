/*
 * Lists apps for the type string passed in its arguments. onCreateView builds the adapter over an
 * empty list owned here and starts InstalledAppsLoader with that type. The loader calls
 * showLoading, then showList and updateApps, which refill the same list in place and notify the
 * adapter. The views must exist before those callbacks arrive.
 */
package app.locker.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.locker.list.AppListAdapter;
import app.locker.list.InstalledAppsLoader;
import app.locker.model.AppInfo;

import com.bridetor.applocker.R;

import java.util.ArrayList;
import java.util.List;

public class AppListFragment extends BaseAppFragment {

    private String type;
    private RecyclerView recyclerView;
    private View loadingView;
    private List<AppInfo> apps;
    RecyclerView.Adapter adapter;

    /**
     * Create fragments this way: onCreateView reads getArguments() without a null check.
     */
    public static AppListFragment newInstance(String type) {
        AppListFragment fragment = new AppListFragment();

        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    public AppListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void showList() {
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        // INVISIBLE keeps the list's layout space while the spinner shows.
        recyclerView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_all_apps, container, false);

        type = getArguments().getString("type");

        recyclerView = view.findViewById(R.id.my_recycler_view);
        loadingView = view.findViewById(R.id.loading_layout);
        recyclerView.setHasFixedSize(true);

        apps = new ArrayList<>();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter shares this list object, so updateApps changes what it displays.
        // getHomeActivity gives null if the fragment is detached.
        adapter = new AppListAdapter(apps, getHomeActivity());
        recyclerView.setAdapter(adapter);

        // Each view creation starts a fresh load.
        InstalledAppsLoader loader = new InstalledAppsLoader(this);
        loader.execute(type);


        return view;
    }

    /**
     * clear followed by addAll keeps the list the adapter holds.
     */
    public void updateApps(List<AppInfo> installedApps) {
        apps.clear();
        apps.addAll(installedApps);
        adapter.notifyDataSetChanged();
    }
}
