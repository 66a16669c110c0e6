/*
 * Callback that the interstitial callbacks invoke through AdHelper.adLoader when an ad ends.
 */
package app.ads;

public interface OnAdDismissListener {
    void onDismiss();
}
