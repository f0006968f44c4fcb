package c.p.a.a.model;

import d.b.a0;
import d.b.l0.n;

/**
 * A stored banner entry. The named getters and setters route through the short overridden
 * accessors, so a subclass overriding those accessors also affects the named methods.
 */
public class BannerApp extends a0 implements d.b.b_2 {
    public BannerApp() {
        // A managed proxy subclass sets up its own state here
        if (this instanceof n) {
            ((n) this).b();
        }
    }

    /**
     * This delegates to the three-argument constructor, so for an n instance b() runs once there
     * and again here.
     */
    public BannerApp(String packageName, String name) {
        this(packageName, name, null);
        if (this instanceof n) {
            ((n) this).b();
        }
    }

    public BannerApp(String packageName, String name, String imageUrl) {
        if (this instanceof n) {
            ((n) this).b();
        }
        // Values are set through d, a and b rather than the fields directly, so any override of
        // those methods sees these writes.
        d(packageName);
        a(name);
        b(imageUrl);
    }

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

    @Override
    public void a(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        a(sortOrder);
    }

    @Override
    public void b(boolean selected) {
        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        b(selected);
    }

    @Override
    public void a(boolean installed) {
        this.installed = installed;
    }

    public void setInstalled(boolean installed) {
        a(installed);
    }

    @Override
    public int q() {
        return sortOrder;
    }

    public int getSortOrder() {
        return q();
    }

    @Override
    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimestamp(long timestamp) {
        a(timestamp);
    }

    @Override
    public void a(String name) {
        this.name = name;
    }

    @Override
    public void b(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void d(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String e() {
        return name;
    }

    public String getName() {
        return e();
    }

    @Override
    public long i() {
        return timestamp;
    }

    public long getTimestamp() {
        return i();
    }

    @Override
    public String r() {
        return packageName;
    }

    public String getPackageName() {
        return r();
    }

    @Override
    public String l() {
        return imageUrl;
    }

    public String getImageUrl() {
        return l();
    }

    @Override
    public boolean n() {
        return installed;
    }

    public boolean isInstalled() {
        return n();
    }

    @Override
    public boolean m() {
        return selected;
    }

}
