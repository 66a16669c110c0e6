/*
 * Handles a tap on a memory-mission tile. It records the tap, checks the tile against the round's
 * chosen tiles, and then marks a miss, waits for more hits, or closes the round. Later steps run
 * as MemoryTileRunnable kinds 2, 3 and 4; some are delayed one second on the main looper.
 */
package callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import app.cybevia.listeners.MemoryTileRunnable;

import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.missions.MemoryTileActivity;

/**
 * Tap on one tile of the memory mission. A highlighted tile turns the accent colour; when all of
 * them are found the round is won (the next round starts, or after the last one the mission ends).
 * A wrong tile turns red and the round is shown again.
 */
public final class TileClickListener implements View.OnClickListener {
    public final MemoryTileActivity activity;
    public final int index;
    public final Button button;

    public TileClickListener(MemoryTileActivity activity, int index, Button button) {
        this.activity = activity;
        this.index = index;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        MemoryTileActivity a = activity;
        // Taps while the tiles are shown, or on a tile already tapped, count for nothing.
        if (!a.getCanSelect() || a.getUserSelectedTiles().contains(index)) {
            return;
        }
        // The tap is recorded before it is judged, so a second tap on the same tile is refused by
        // the check above.
        a.getUserSelectedTiles().add(index);
        a.setTapCount(a.getTapCount() + 1);
        Handler handler = new Handler(Looper.getMainLooper());
        if (!a.getSelectedTiles().contains(index)) {
            button.setBackgroundTintList(a.getColorStateList(android.R.color.holo_red_light));
            // More taps are blocked while the miss is shown; kind 2 runs one second later.
            a.setCanSelect(false);
            handler.postDelayed(new MemoryTileRunnable(a, 2), 1000L);
            return;
        }
        button.setBackgroundTintList(a.getColorStateList(R.color.colorAccent));
        // A correct tile that does not yet finish the set leaves the round open.
        if (!a.getUserSelectedTiles().containsAll(a.getSelectedTiles())) {
            return;
        }
        // Once the round is won, taps are blocked until the next round is set up.
        a.setCanSelect(false);
        if (a.getCurrentRound() < a.getTotalRounds()) {
            // The won round's timer stops; the next round starts its own.
            if (a.getCountDownTimer() != null) {
                a.getCountDownTimer().cancel();
            }
            a.setCurrentRound(a.getCurrentRound() + 1);
            // Kind 3 runs at once with the round number already raised, and kind 4 follows one
            // second later.
            new MemoryTileRunnable(a, 3).run();
            handler.postDelayed(new MemoryTileRunnable(a, 4), 1000L);
        } else {
            if (a.getCountDownTimer() != null) {
                a.getCountDownTimer().cancel();
            }
            a.showCompletionMessage();
        }
    }
}
