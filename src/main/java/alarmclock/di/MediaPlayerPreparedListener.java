/*
 * Starts the player it was built with once preparation finishes, so playback begins only after an
 * asynchronous prepare completes.
 */
package alarmclock.di;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer mediaPlayer;

    public MediaPlayerPreparedListener(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer it) {
        // The stored player is started, not the callback argument; the null check throws if the
        // listener was built with null.
        MediaPlayer $this_apply = this.mediaPlayer;
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        $this_apply.start();
    }
}
