package c.p.a.a.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A stored banner entry. The named getters and setters route through the short overridden
 * accessors, so a subclass overriding those accessors also affects the named methods.
 */
public class BannerApp extends RealmObject {
    public BannerApp() {
    }

    public BannerApp(String packageName, String name) {
        this(packageName, name, null);
    }

    public BannerApp(String packageName, String name, String imageUrl) {
        // Values are set through d, a and b rather than the fields directly, so any override of
        // those methods sees these writes.
        d(packageName);
        a(name);
        b(imageUrl);
    }

    @PrimaryKey
    public String packageName;
    public String name;
    public String imageUrl;
    /**
     * Timestamp, selected, installed and sortOrder are set only through setters. The constructors
     * leave them at 0 or false.
     */
    public long timestamp;
    public boolean selected;
    public boolean installed;
    public int sortOrder;

    public void a(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        a(sortOrder);
    }

    public void b(boolean selected) {
        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        b(selected);
    }

    public void a(boolean installed) {
        this.installed = installed;
    }

    public void setInstalled(boolean installed) {
        a(installed);
    }

    public int q() {
        return sortOrder;
    }

    public int getSortOrder() {
        return q();
    }

    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimestamp(long timestamp) {
        a(timestamp);
    }

    public void a(String name) {
        this.name = name;
    }

    public void b(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void d(String packageName) {
        this.packageName = packageName;
    }

    public String e() {
        return name;
    }

    public String getName() {
        return e();
    }

    public long i() {
        return timestamp;
    }

    public long getTimestamp() {
        return i();
    }

    public String r() {
        return packageName;
    }

    public String getPackageName() {
        return r();
    }

    public String l() {
        return imageUrl;
    }

    public String getImageUrl() {
        return l();
    }

    public boolean n() {
        return installed;
    }

    public boolean isInstalled() {
        return n();
    }

    public boolean m() {
        return selected;
    }

}
