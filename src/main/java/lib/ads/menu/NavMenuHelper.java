package lib.ads.menu;

import android.content.pm.PackageManager;

import com.google.android.material.navigation.NavigationView;

public class NavMenuHelper {

    /** Shows the WhatsApp status item only while WhatsApp is installed. */
    public static void setMenuItemVisibility(NavigationView navigationView, int menuId) {
        boolean installed;
        try {
            navigationView.getContext().getPackageManager().getPackageInfo("com.whatsapp", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        navigationView.getMenu().findItem(menuId).setVisible(installed);
    }
}
