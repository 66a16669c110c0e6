/*
 * Tests MissionActivity, where the dismissal mission of an alarm is chosen, and each mission's
 * settings screen, under Robolectric. The helpers do by hand what Android does between activities:
 * open builds the settings screen from the intent the picker launched for a result, deliver hands
 * its result code and a parcel-copied result back through receiveResult, and result reads the
 * picker's own reply the same way. Copying through a parcel checks that DismissMode and its
 * records survive the crossing a real result makes. The tests follow a choice through its settings
 * and back, the try buttons that start previews, and the permission the step mission needs.
 */
package com.norsadex.sleep.missions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Parcel;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.slider.Slider;
import com.norsadex.sleep.R;
import com.norsadex.sleep.activities.MissionActivity;
import com.norsadex.sleep.activities.missions.AnswerMathActivity;
import com.norsadex.sleep.activities.missions.MemoryTileActivity;
import com.norsadex.sleep.activities.missions.ShakeActivity;
import com.norsadex.sleep.activities.missions.StepsCounterActivity;
import com.norsadex.sleep.activities.missions.TypingTestActivity;
import com.norsadex.sleep.activities.paramsettings.MathParameterActivity;
import com.norsadex.sleep.activities.paramsettings.MemoryParameterActivity;
import com.norsadex.sleep.activities.paramsettings.ShakeParameterActivity;
import com.norsadex.sleep.activities.paramsettings.StepCountParamsActivity;
import com.norsadex.sleep.activities.paramsettings.TypingParameterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.alarm.task.ActivityRecord;
import app.alarm.task.AlarmType;
import app.alarm.task.CodeRecord;
import app.alarm.task.DismissMode;
import app.alarm.task.EventRecord;
import app.alarm.task.LevelRecord;
import app.alarm.task.RecordType;
import app.alarm.task.ShakeParams;

/** The mission picker and the missions' settings screens. */
@RunWith(RobolectricTestRunner.class)
public class MissionPickerTest {

    /** The picker as the alarm editor opens it (AlarmCreationClickListener). */
    private static MissionActivity picker(AlarmType type, DismissMode params) {
        // The type goes in as a serializable enum and the parameters as a parcelable, matching how
        // the reply is read back under the same keys.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MissionActivity.class)
                .putExtra("missionType", type).putExtra("missionParameters", params);
        return Robolectric.buildActivity(MissionActivity.class, intent).setup().get();
    }

    /** A screen's result, as the caller receives it from another activity: written to a parcel and read back. */
    private static Intent result(Activity activity) {
        // The activity must have set result data; a null intent fails at writeToParcel.
        Intent data = shadowOf(activity).getResultIntent();
        Parcel parcel = Parcel.obtain();
        try {
            data.writeToParcel(parcel, 0);
            // Rewinds the parcel so reading starts at the data just written rather than at its
            // end.
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            // Extras are read back with this class loader, so getParcelableExtra can find
            // DismissMode and its record classes.
            copy.setExtrasClassLoader(DismissMode.class.getClassLoader());
            return copy;
        } finally {
            // Runs even when parcelling throws, so the obtained parcel always goes back to the
            // pool.
            parcel.recycle();
        }
    }

    /** Runs the settings screen the picker opened; gives it to the picker's launcher as Android would. */
    private static <T extends Activity> T open(MissionActivity picker, Class<T> screen, ShadowActivity.IntentForResult opened) {
        // The picker must have launched exactly this settings screen before it is built from that
        // same intent.
        assertEquals(screen.getName(), opened.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, opened.intent).setup().get();
    }

    private static void deliver(MissionActivity picker, ShadowActivity.IntentForResult opened, Activity screen) {
        assertTrue(screen.isFinishing());
        // Only an OK result is parcel-copied; any other code is delivered with null data, as for a
        // cancelled screen, since result needs a data intent.
        shadowOf(picker).receiveResult(opened.intent, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultCode() == Activity.RESULT_OK ? result(screen) : null);
    }

    @Test
    public void pickingMathAndItsSettingsReturnsThem() {
        // The alarm has no mission yet but carries an earlier math record of 7 at EASY, so the
        // none choice starts checked.
        MissionActivity picker = picker(AlarmType.NONE, new DismissMode(null, null, new EventRecord(7, RecordType.EASY), null, null));
        assertTrue(((RadioButton) picker.findViewById(R.id.rbNone)).isChecked());
        picker.findViewById(R.id.rbMath).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(picker).getNextStartedActivityForResult();
        MathParameterActivity math = open(picker, MathParameterActivity.class, opened);
        // The count wheel opens at 7, taken from the earlier record.
        assertEquals(7, ((com.shawnlin.numberpicker.NumberPicker) math.findViewById(R.id.wheelPicker)).getValue());
        ((Slider) math.findViewById(R.id.rangeSlider)).setValue(3f);
        // The secondary button saves and closes the screen; deliver checks that it is finishing.
        math.findViewById(R.id.btnSecondary).performClick();
        deliver(picker, opened, math);

        // Leaving the picker by its back key returns OK with the chosen type and its parameters.
        picker.findViewById(R.id.imgBack).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent back = result(picker);
        assertEquals(AlarmType.MATH, back.getSerializableExtra("missionType"));
        DismissMode params = back.getParcelableExtra("missionParameters");
        assertEquals(new EventRecord(7, RecordType.HARD), params.mathParams);
    }

    /** Each settings screen's try button starts its mission as a preview with the values on the screen. */
    @Test
    public void tryButtonsStartTheMissionsAsPreviews() {
        Application app = RuntimeEnvironment.getApplication();

        // Each settings screen reads its record from its own extra key; the math record here is 4
        // at VERY_HARD.
        MathParameterActivity math = Robolectric.buildActivity(MathParameterActivity.class,
                new Intent(app, MathParameterActivity.class).putExtra("MathParams", new EventRecord(4, RecordType.VERY_HARD))).setup().get();
        Activity mission = tryIt(math, AnswerMathActivity.class, R.id.imgBack);
        // The mission receives difficulty 4 and four questions, and at that level the question
        // shows a multiplication.
        assertEquals(4, mission.getIntent().getIntExtra("mathDifficulty", -1));
        assertEquals("1/4", text(mission, R.id.tvQuestionCount));
        assertTrue(((TextView) mission.findViewById(R.id.tvQuestion)).getText().toString().contains("\u00d7"));

        MemoryParameterActivity memory = Robolectric.buildActivity(MemoryParameterActivity.class,
                new Intent(app, MemoryParameterActivity.class).putExtra("MemoryParams", new ActivityRecord(2, RecordType.EASY))).setup().get();
        // A memory record of 2 at EASY gives a 16-tile grid and two rounds.
        mission = tryIt(memory, MemoryTileActivity.class, R.id.imgBack);
        assertEquals(16, ((GridLayout) mission.findViewById(R.id.memoryGrid)).getChildCount());
        assertEquals("1/2", text(mission, R.id.tvRound));

        TypingParameterActivity typing = Robolectric.buildActivity(TypingParameterActivity.class,
                new Intent(app, TypingParameterActivity.class).putExtra("TypeParams", new CodeRecord(3))).setup().get();
        // The close key differs per mission: typing uses its skip key and shake its submit
        // container.
        mission = tryIt(typing, TypingTestActivity.class, R.id.typingSkip);
        assertEquals("1/3", text(mission, R.id.typingCounter));

        ShakeParameterActivity shake = Robolectric.buildActivity(ShakeParameterActivity.class,
                new Intent(app, ShakeParameterActivity.class).putExtra("ShakeParams", new ShakeParams(12))).setup().get();
        mission = tryIt(shake, ShakeActivity.class, R.id.shakeSubmitContainer);
        assertEquals("0/12", text(mission, R.id.shakeTimer));

        StepCountParamsActivity steps = Robolectric.buildActivity(StepCountParamsActivity.class,
                new Intent(app, StepCountParamsActivity.class).putExtra("StepCountParams", new LevelRecord(30))).setup().get();
        mission = tryIt(steps, StepsCounterActivity.class, R.id.imgBack);
        assertEquals("0/30", text(mission, R.id.tvStepCount));
    }

    /**
     * Clicks the try button, checks a plain start of the right mission with service false while
     * the settings screen stays open, builds the mission, and returns it after its close key ends
     * it with RESULT_OK.
     */
    private static Activity tryIt(Activity settings, Class<? extends Activity> missionClass, int closeKey) {
        settings.findViewById(R.id.btnPrimary).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertNotNull(missionClass.getSimpleName(), started);
        assertEquals(missionClass.getName(), started.getComponent().getClassName());
        // The default true means a missing service extra fails this check.
        assertFalse(started.getBooleanExtra("service", true));
        assertFalse(settings.isFinishing());
        Activity mission = Robolectric.buildActivity(missionClass, started).setup().get();
        // A preview can be left at once by its close key, and reports success to whoever started it.
        mission.findViewById(closeKey).performClick();
        assertTrue(mission.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mission).getResultCode());
        return mission;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The step mission needs activity recognition: refused, the choice falls back to none; granted, it opens. */
    @Test
    public void stepCounterNeedsActivityRecognition() {
        // An empty math record; only the step choice matters in this test.
        MissionActivity picker = picker(AlarmType.NONE, new DismissMode(null, null, new EventRecord(), null, null));
        picker.findViewById(R.id.rbStep).performClick();
        // Choosing steps asks for activity recognition first instead of opening its settings
        // screen.
        ShadowActivity.PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACTIVITY_RECOGNITION, asked.requestedPermissions[0]);
        // The test plays the system's part and answers the request with a refusal.
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        // Runs what the refusal posted to the main looper before checking that the choice fell
        // back to none and an alert dialog is showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) picker.findViewById(R.id.rbNone)).isChecked());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Once the permission is held, the same click opens the step settings screen directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        picker.findViewById(R.id.rbStep).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(picker).getNextStartedActivityForResult();
        StepCountParamsActivity steps = open(picker, StepCountParamsActivity.class, opened);
        // Without an earlier step record the wheel opens at 50.
        assertEquals(50, ((com.shawnlin.numberpicker.NumberPicker) steps.findViewById(R.id.wheelPicker)).getValue());
        steps.findViewById(R.id.btnSecondary).performClick();
        deliver(picker, opened, steps);
        // Leaving through the system back route also finishes the picker with its reply.
        picker.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(picker.isFinishing());
        Intent back = result(picker);
        assertEquals(AlarmType.STEP_COUNTER, back.getSerializableExtra("missionType"));
        // The reply carries the step mission and the unchanged 50 steps.
        assertEquals(new LevelRecord(50), ((DismissMode) back.getParcelableExtra("missionParameters")).stepCounterParams);
    }

}
