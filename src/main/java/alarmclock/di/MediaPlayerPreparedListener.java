package alarmclock.di;

import android.media.MediaPlayer;

import T6.i_2;

/**
 * Starts the stored player once preparation completes; the callback argument is not used.
 */
public final class MediaPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer mediaPlayer;

    public MediaPlayerPreparedListener(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer it) {
        MediaPlayer $this_apply = this.mediaPlayer;
        i_2.e($this_apply, "$this_apply");
        $this_apply.start();
    }
}
