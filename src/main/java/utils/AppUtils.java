package utils;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.core.app.NotificationManagerCompat;

public class AppUtils {

    /**
     * True when the user has enabled this app's notification listener.
     */
    public static boolean isAvailable(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * The time alone for today, the date and time for older messages.
     */
    public static String formatTime(Context context, long time) {
        int flags = DateUtils.FORMAT_SHOW_TIME;
        if (!DateUtils.isToday(time)) {
            flags |= DateUtils.FORMAT_SHOW_DATE;
        }
        return DateUtils.formatDateTime(context, time, flags);
    }
}
