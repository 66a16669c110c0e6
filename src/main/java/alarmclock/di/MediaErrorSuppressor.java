/*
 * Media player error listener that marks every error as handled by returning true and takes no
 * other action.
 */
package alarmclock.di;

import android.media.MediaPlayer;

public final class MediaErrorSuppressor implements MediaPlayer.OnErrorListener {

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        return true;
    }
}
