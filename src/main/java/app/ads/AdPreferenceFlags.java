/*
 * Static helpers that read and write two Boolean flags through FlagStore, with each setter
 * reporting whether its write counted as a change.
 */
package app.ads;

import android.content.Context;

public class AdPreferenceFlags {

    public static Boolean getFirstFlag(Context context) {

        return getFlag(FlagKey.FIRST, context);
    }

    public static Boolean getFlag(FlagKey<Boolean> flag, Context context) {

        return FlagStore.read(flag, null, context);
    }

    /**
     * Reads the old value before writing. It returns true when nothing was stored yet, because
     * read with a null default gives null, or when the old Boolean is a different object from the
     * new one. For example, the first setFirstFlag(true) on an empty store returns true.
     */
    public static boolean setFlag(FlagKey<Boolean> flag,Boolean isFirst,Context context) {
        Boolean prevValue = getFlag(flag, context);

        FlagStore.write(flag, isFirst, context);

        return (prevValue == null || prevValue != isFirst);
    }

    public static boolean setFirstFlag(boolean isFirst,Context context) {

        return setFlag(FlagKey.FIRST, isFirst, context);
    }

    public static Boolean getSecondFlag(Context context) {

        return getFlag(FlagKey.SECOND, context);
    }

    public static boolean setSecondFlag(boolean isFirst,Context context) {

        return setFlag(FlagKey.SECOND, isFirst, context);
    }
}
