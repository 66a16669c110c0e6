/*
 * Several methods are plain aliases that forward to a single implementation. Changes in behavior
 * therefore belong in show, showToast, isNetworkAvailable and getDrawable. The pulse helpers share
 * the pulses map, which links each view to its running animator so that a later stop can find it.
 */
package utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's small UI helpers: view visibility, short toasts, the network check, drawables and
 * the pulse animation of the typing mission.
 */
public final class ToastUtils {
    /**
     * Weak keys let a view that is no longer referenced elsewhere drop out of the map; WeakHashMap
     * is not synchronized, so start and stop must be called from one thread.
     */
    private static final Map<View, ObjectAnimator> pulses = new WeakHashMap<>();

    private ToastUtils() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void makeVisible(View view) {
        show(view);
    }

    public static void hide(View view) {
        // GONE, so the hidden view also gives up its layout space.
        view.setVisibility(View.GONE);
    }

    public static void showToast(Context context, CharSequence message) {
        // Toast needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, CharSequence message) {
        showToast(context, message);
    }

    public static void toast(Context context, CharSequence message) {
        showToast(context, message);
    }

    public static void showMessage(Context context, CharSequence message) {
        showToast(context, message);
    }

    /** True when the active network reaches the internet. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (manager == null) {
            return false;
        }
        // getActiveNetwork requires the ACCESS_NETWORK_STATE permission.
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        // INTERNET means the network claims internet access, not that access was verified. No
        // active network or no capabilities gives false.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static Drawable getDrawableCompat(Context context, int id) {
        return getDrawable(context, id);
    }

    /** Grows and shrinks the view without end until stopPulse. */
    public static void startPulse(View view) {
        // Stopping first means that a second start cancels the old animator and begins from normal
        // size, instead of running two animators at once.
        stopPulse(view);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f));
        // 600 ms each way with REVERSE, so 1.0 to 1.2 and back takes 1.2 s per cycle.
        animator.setDuration(600L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        // Stored before start, so stopPulse can find it straight away.
        pulses.put(view, animator);
        animator.start();
    }

    public static void stopPulse(View view) {
        // remove both fetches and forgets the animator; if none is stored, only the scale reset
        // runs.
        ObjectAnimator animator = pulses.remove(view);
        if (animator != null) {
            animator.cancel();
        }
        // cancel leaves the scale wherever the animation was, so both axes are reset to 1.
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
