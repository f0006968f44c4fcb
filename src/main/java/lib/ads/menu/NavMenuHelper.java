package lib.ads.menu;

import android.content.pm.PackageManager;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

public class NavMenuHelper {

    /**
     * Shows the WhatsApp status item only while WhatsApp is installed. The item opens WhatsApp: the
     * menu starts its intent when the selection listener returns false.
     */
    public static void setMenuItemVisibility(NavigationView navigationView, int menuId) {
        PackageManager packageManager = navigationView.getContext().getPackageManager();
        boolean installed;
        try {
            packageManager.getPackageInfo("com.whatsapp", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        MenuItem item = navigationView.getMenu().findItem(menuId);
        item.setVisible(installed);
        item.setIntent(packageManager.getLaunchIntentForPackage("com.whatsapp"));
    }
}
