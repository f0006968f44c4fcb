// Stand-in for the ad library's exit / enjoy dialog closed listener.
package lib.ads.dialogs;

public interface ExitDialogListener {
    void onClosed(boolean isClosed);
}
