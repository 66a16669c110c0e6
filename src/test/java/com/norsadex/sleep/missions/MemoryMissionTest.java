/*
 * Drives MemoryTileActivity under Robolectric with grid, rounds and service extras, finding the
 * shown tiles by their background tint matching the accent colour and moving the main looper's
 * clock across the display, pause and timeout delays. The Choreographer frame delay is a global
 * setting, set to zero before each test and put back after. The tests cover completion as a
 * preview and as a service mission, replay of a round after a wrong tile or the timer, and that
 * one round's timer cannot reset the next.
 */
package com.norsadex.sleep.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Looper;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.missions.MemoryTileActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The memory-tile mission. Each round lights some tiles in the accent colour for 3 s (grids 3 to 5),
 * then they go dark and the player taps the ones that were lit.
 */
@RunWith(RobolectricTestRunner.class)
public class MemoryMissionTest {
    /**
     * Action that completed keeps; only service-started missions are expected to send it.
     */
    private static final String COMPLETED = "clock.alarmclock.sleep.ACTION_MISSION_COMPLETED";

    /**
     * Holds the global frame delay read in instantFrames so restoreFrames can put it back; left at
     * zero, it would carry into other test classes run in the same process.
     */
    private Duration frameDelay;

    /**
     * The round's countdown text changes every millisecond, and Robolectric's Choreographer moves the
     * clock on by a frame (15 ms) for each redraw, so one short idle would run the whole 3 s display at
     * once. Frames that take no time keep the clock where the test puts it.
     */
    @Before
    public void instantFrames() {
        frameDelay = ShadowChoreographer.getFrameDelay();
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
    }

    @After
    public void restoreFrames() {
        ShadowChoreographer.setFrameDelay(frameDelay);
    }

    /**
     * service true stands for a mission started by an alarm; setup() leaves the first round
     * already on display.
     */
    private static MemoryTileActivity start(int grid, int rounds, boolean service) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemoryTileActivity.class)
                .putExtra("memoryGrid", grid).putExtra("memoryRounds", rounds).putExtra("service", service);
        return Robolectric.buildActivity(MemoryTileActivity.class, intent).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A tile counts as lit only if it has a tint list whose default colour equals the accent
     * colour; an untinted tile, whose tint is null, counts as dark.
     */
    private static boolean lit(Activity activity, View tile) {
        ColorStateList tint = tile.getBackgroundTintList();
        return tint != null && tint.getDefaultColor() == activity.getColor(R.color.colorAccent);
    }

    /** The tiles lit while the round is shown. */
    private static List<View> litTiles(Activity activity) {
        // Returns the tile views themselves, so the test can still click them after they go dark.
        GridLayout grid = activity.findViewById(R.id.memoryGrid);
        List<View> tiles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (lit(activity, grid.getChildAt(i))) {
                tiles.add(grid.getChildAt(i));
            }
        }
        return tiles;
    }

    /**
     * The first tile not in the list, used as a tap that is wrong for certain; it throws only if
     * every tile is lit.
     */
    private static View unlitTile(Activity activity, List<View> litTiles) {
        GridLayout grid = activity.findViewById(R.id.memoryGrid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (!litTiles.contains(grid.getChildAt(i))) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("every tile lit");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void previewRoundsRememberedReturnOk() {
        // Grid 3 gives 9 tiles with 3 lit in each round; the service test below expects 5 lit for
        // grid 4.
        MemoryTileActivity activity = start(3, 2, false);
        assertEquals(9, ((GridLayout) activity.findViewById(R.id.memoryGrid)).getChildCount());
        assertEquals("1/2", text(activity, R.id.tvRound));
        List<View> round1 = litTiles(activity);
        assertEquals(3, round1.size());
        // Taps while the tiles are still shown count for nothing.
        round1.get(0).performClick();
        // After the 3 s display all tiles must be dark before the taps that count.
        idle(3000);
        assertTrue(litTiles(activity).isEmpty());
        for (View tile : round1) {
            tile.performClick();
        }
        // The next round appears 1 s after the last correct tap.
        idle(1000);
        assertEquals("2/2", text(activity, R.id.tvRound));
        List<View> round2 = litTiles(activity);
        assertEquals(3, round2.size());
        idle(3000);
        for (View tile : round2) {
            tile.performClick();
        }
        // The last correct tap of the last round shows the done layout at once, with no idle
        // needed.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.missionDoneLayout).getVisibility());
        idle(2000);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(completed().isEmpty());
    }

    @Test
    public void startedByServiceBroadcastsCompletionAndCannotBeSkipped() {
        // Grid 4, a single round, started as by an alarm.
        MemoryTileActivity activity = start(4, 1, true);
        assertEquals(View.GONE, activity.findViewById(R.id.imgBack).getVisibility());
        activity.findViewById(R.id.imgBack).performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        List<View> tiles = litTiles(activity);
        assertEquals(5, tiles.size());
        idle(3000);
        for (View tile : tiles) {
            tile.performClick();
        }
        // Finishing follows the done layout after a delay; 2 s of clock covers it.
        idle(2000);
        assertTrue(activity.isFinishing());
        assertEquals(1, completed().size());
        assertEquals(activity.getPackageName(), completed().get(0).getPackage());
    }

    /** A wrong tile shows the round again with new tiles, without moving on; so does the 30 s timer. */
    @Test
    public void wrongTileAndTimerExpiryReplayTheRound() {
        MemoryTileActivity activity = start(3, 2, false);
        List<View> shown = litTiles(activity);
        idle(3000);
        // One correct tap followed by a wrong one.
        shown.get(0).performClick();
        unlitTile(activity, shown).performClick();
        // The replay comes 1 s after the wrong tap.
        idle(1000);
        assertEquals("1/2", text(activity, R.id.tvRound));
        List<View> replay = litTiles(activity);
        assertEquals(3, replay.size());
        idle(3000);
        // The earlier correct tap does not carry over: all the new tiles are needed.
        for (View tile : replay.subList(0, 2)) {
            tile.performClick();
        }
        assertEquals("1/2", text(activity, R.id.tvRound));

        // The round's timer runs out: after 1 s + 1 s the round is shown again, still round 1.
        idle(30000);
        assertEquals("1/2", text(activity, R.id.tvRound));
        // Three freshly lit tiles show the round is on display again.
        assertEquals(3, litTiles(activity).size());
        assertFalse(activity.isFinishing());
    }

    /**
     * Winning round 1 must stop round 1's timer: round 2 has its own 30 s. Here round 2 is still being
     * played 30 s after round 1 began, and must not be reset under the player.
     */
    @Test
    public void roundOneTimerDoesNotCutRoundTwoShort() {
        // Timeline: round 1 is shown at 0 s and goes dark at 3 s; round 2 is shown at 4 s and goes
        // dark at 7 s; the last two taps come at 33 s, past round 1's 30 s but within round 2's.
        MemoryTileActivity activity = start(3, 2, false);
        List<View> round1 = litTiles(activity);
        idle(3000);
        for (View tile : round1) {
            tile.performClick();
        }
        idle(1000);                      // round 2 starts 4 s after round 1
        List<View> round2 = litTiles(activity);
        idle(3000);
        round2.get(0).performClick();
        idle(26000);                     // 33 s after round 1 began, 29 s into round 2
        round2.get(1).performClick();
        round2.get(2).performClick();
        // The message names what failed if round 2 was reset instead of solved.
        assertEquals("round 2 solved", View.VISIBLE, activity.findViewById(R.id.missionDoneLayout).getVisibility());
    }

    /**
     * Narrows the application's recorded broadcasts to the completion action.
     */
    private static List<Intent> completed() {
        List<Intent> all = new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents());
        all.removeIf(i -> !COMPLETED.equals(i.getAction()));
        return all;
    }
}
