/*
 * Returns the host cast to HomeActivity, or null when detached; any other host type throws
 * ClassCastException.
 */
package app.locker.ui;

import androidx.fragment.app.Fragment;

import com.bridetor.applocker.activities.HomeActivity;

public class BaseAppFragment extends Fragment {
    public HomeActivity getHomeActivity() {
        return getActivity() == null ? null : ((HomeActivity)getActivity());
    }
}
