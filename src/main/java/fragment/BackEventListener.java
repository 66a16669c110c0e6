/*
 * Called with each back event and the container in which the effect plays.
 */
package fragment;

import android.view.ViewGroup;

import androidx.activity.BackEventCompat;

/** A special effect of a fragment operation that follows the progress of a predictive back gesture. */
public interface BackEventListener {
    void onProgress(BackEventCompat backEvent, ViewGroup container);
}
