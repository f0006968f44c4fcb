/*
 * Loads launchable installed apps off the main thread for an AppListFragment. onPreExecute shows
 * the fragment's loading view. doInBackground builds the list with loadInstalledApps and, for the
 * "locked" or "unlocked" type, filters it against LockStore's locked set. onPostExecute shows the
 * list and passes the result to the fragment, unless the fragment has lost its activity. The task
 * must be executed with at least one string, the type.
 */
package app.locker.list;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import app.locker.data.LockStore;
import app.locker.model.AppInfo;
import app.locker.ui.AppListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * AsyncTask class that loads installed applications
 */

public class InstalledAppsLoader extends AsyncTask<String, Void, List<AppInfo>> {

    /**
     * Held for the whole task, and read on both the background and the main thread.
     */
    private AppListFragment fragment;

    public InstalledAppsLoader(AppListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Loads installed apps and lists them if they have launchable activity.
     *
     * @param context  Context of activity
     * @return installed launchable apps and returns empty list if context is null or no packages are found
     */
    @NonNull
    public static List<AppInfo> loadInstalledApps(Context context) {
        if(context == null) return new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        List<AppInfo> infoList = new ArrayList<>();

        // If the package manager returns null or no packages, an empty list comes back.
        List<PackageInfo> installedPacks = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);
        if (installedPacks == null || installedPacks.isEmpty()) return new ArrayList<>();

        for (int i = 0; i < installedPacks.size(); i++) {

            PackageInfo p = installedPacks.get(i);

            // The try is per package, so a failure while reading one package logs and skips just
            // that one.
            try {
                Intent activity = packageManager.getLaunchIntentForPackage(p.packageName);
                // Packages with no launch intent are left out of the list.
                if (activity == null) continue;

                AppInfo newInfo = new AppInfo();
                newInfo.setLabel(p.applicationInfo.loadLabel(packageManager).toString());
                newInfo.setPackageName(p.packageName);
                newInfo.setVersionName(p.versionName);
                newInfo.setVersionCode(p.versionCode);
                newInfo.setIcon(p.applicationInfo.loadIcon(packageManager));
                infoList.add(newInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return infoList;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.showLoading();
    }

    @Override
    protected List<AppInfo> doInBackground(String... params) {
        // The type is required; execute() with no arguments throws ArrayIndexOutOfBoundsException
        // here.
        String type = params[0];
        List<AppInfo> apps = InstalledAppsLoader.loadInstalledApps(fragment.getActivity());
        if (apps == null) return new ArrayList<>();

        List<AppInfo> lockedApps = new ArrayList<>();
        List<AppInfo> unlockedApps = new ArrayList<>();
        // matches tests the whole string as a regex. These literals have no special characters, so
        // it acts as an exact comparison.
        if (type.matches("locked") || type.matches("unlocked")) {
            LockStore store = LockStore.getInstance(fragment.getActivity());
            Set<String> realApps = store.getLockedApps();
            for (int i = 0; i < apps.size(); i++) {
                AppInfo app = apps.get(i);
                // A null locked set puts every app in the unlocked list.
                if (realApps != null && realApps.contains(app.getPackageName())) {
                    lockedApps.add(app);

                } else {
                    unlockedApps.add(app);
                }
            }
            if (type.matches("locked")) {
                return lockedApps;
            } else if (type.matches("unlocked")) {
                return unlockedApps;
            }
        }

        // Any other type string gets the full, unfiltered list.
        return apps;
    }


    @Override
    protected void onPostExecute(List<AppInfo> installedApps) {
        super.onPostExecute(installedApps);
        // Skips updating when the fragment has no activity, so no views are touched after it
        // detaches.
        if (fragment == null || fragment.getActivity() == null) return;
        fragment.showList();
        fragment.updateApps(installedApps);
    }


}
