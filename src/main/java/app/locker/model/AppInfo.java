/*
 * Mutable holder for one installed app's label, package name and icon. InstalledAppsLoader fills
 * it field by field, and AppListAdapter reads it to draw each row; fields stay null until set.
 */
package app.locker.model;

import android.graphics.drawable.Drawable;

public class AppInfo {
    private Drawable icon;
    private String label;
    private String packageName;
    public AppInfo() {

    }
    public void setLabel(String appName) {
        this.label = appName;
    }
    public void setVersionCode(int versionCode) {

    }

    public void setVersionName(String versionName) {

    }

    public String getLabel() {
        return label;
    }

    /**
     * The package name is the key compared with LockStore's locked set.
     */
    public String getPackageName(){
        return packageName;
    }
    public Drawable getIcon(){ return icon; }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

}
