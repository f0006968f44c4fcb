// Stand-in for the ad library's AdManager builder: collects modules and listeners.
package lib.ads.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AdManagerBuilder {

    private final List<AdFormat> modules = new ArrayList<>();
    private final List<AdManager.Listener> listeners = new ArrayList<>();

    public AdManagerBuilder(Activity activity) {
    }

    public void addModule(AdFormat module) {
        modules.add(module);
    }

    public void addListener(AdManager.Listener listener) {
        listeners.add(listener);
    }

    public AdManager build() {
        return new AdManager(modules, listeners);
    }
}
