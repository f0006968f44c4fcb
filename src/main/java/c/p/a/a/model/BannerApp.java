/*
 * Realm-stored record of one app offered as a banner, keyed by package name and carrying a display
 * name, image URL and flags. InstalledAppsChecker seeds rows with the two-argument constructor,
 * and BannerPageHelper writes fetched ones with the three-argument constructor. Both set selected
 * before saving with copyToRealmOrUpdate, which replaces any existing row with the same package.
 */
package c.p.a.a.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A stored banner entry. The named getters and setters route through Realm's realmGet$ and
 * realmSet$ accessors, so a subclass overriding those accessors also affects the named methods.
 */
public class BannerApp extends RealmObject {
    /**
     * Realm needs a public no-argument constructor to create instances when reading rows.
     */
    public BannerApp() {
    }

    /**
     * Leaves imageUrl null, which InstalledAppsChecker reads as "no fetched image" when deciding
     * selection.
     */
    public BannerApp(String packageName, String name) {
        this(packageName, name, null);
    }

    public BannerApp(String packageName, String name, String imageUrl) {
        // Values are set through the realmSet$ accessors rather than the fields directly, so any
        // override of those methods sees these writes.
        realmSet$packageName(packageName);
        realmSet$name(name);
        realmSet$imageUrl(imageUrl);
    }

    /**
     * Being the primary key, a second write for the same package updates that row instead of
     * adding a duplicate.
     */
    @PrimaryKey
    public String packageName;
    public String name;
    public String imageUrl;
    /**
     * Neither constructor sets timestamp, installed or sortOrder, so rows built that way store 0
     * and false for them.
     */
    public long timestamp;
    /**
     * The banner helpers set this: true for fetched banners and for seeded apps that are installed
     * or have an image.
     */
    public boolean selected;
    public boolean installed;
    public int sortOrder;

    public void realmSet$sortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        realmSet$sortOrder(sortOrder);
    }

    public void realmSet$selected(boolean selected) {
        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        realmSet$selected(selected);
    }

    public void realmSet$installed(boolean installed) {
        this.installed = installed;
    }

    public void setInstalled(boolean installed) {
        realmSet$installed(installed);
    }

    public int realmGet$sortOrder() {
        return sortOrder;
    }

    public int getSortOrder() {
        return realmGet$sortOrder();
    }

    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void realmSet$packageName(String packageName) {
        this.packageName = packageName;
    }

    public String realmGet$name() {
        return name;
    }

    public String getName() {
        return realmGet$name();
    }

    public long realmGet$timestamp() {
        return timestamp;
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public String realmGet$packageName() {
        return packageName;
    }

    public String getPackageName() {
        return realmGet$packageName();
    }

    public String realmGet$imageUrl() {
        return imageUrl;
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public boolean realmGet$installed() {
        return installed;
    }

    public boolean isInstalled() {
        return realmGet$installed();
    }

    public boolean realmGet$selected() {
        return selected;
    }

}
