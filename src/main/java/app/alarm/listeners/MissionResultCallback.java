/*
 * Handles the results MissionActivity receives, with kind choosing how the untyped result is cast
 * and applied. Kind 0 takes a Boolean permission answer, and kind 1 rechecks the
 * activity-recognition permission after the user returns. The remaining kinds copy an edited
 * parameter object back into missionParameters. A grant leads on to the step-count screen, while a
 * denial resets the selection to AlarmType.NONE. A result of the wrong type for the kind throws
 * ClassCastException.
 */
package app.alarm.listeners;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import app.alarm.task.ActivityRecord;
import app.alarm.task.AlarmType;
import app.alarm.task.CodeRecord;
import app.alarm.task.DismissMode;
import app.alarm.task.EventRecord;
import app.alarm.task.LevelRecord;
import app.alarm.task.ShakeParams;
import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.norsadex.sleep.activities.MissionActivity;

public final class MissionResultCallback implements ActivityResultCallback {

    /**
     * Kinds 2 to 5 and the default cover memory, math, typing, shake and step-count parameters, in
     * that order.
     */
    public final int kind;
    public final MissionActivity activity;

    public MissionResultCallback(MissionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object activityResult) {
        // NONE is the fallback whenever the permission is missing.
        AlarmType type = AlarmType.NONE;
        MissionActivity missionActivity = activity;
        switch (kind) {
            case 0: {
                // Unboxing throws NullPointerException if the result is null.
                boolean bool = (Boolean) activityResult;
                int defaultValue = MissionActivity.defaultValue;
                Intrinsics.checkNotNullParameter(missionActivity, "this$0");
                // When the permission is granted, the step-count settings screen opens at once
                // with the current parameters.
                if (bool) {
                    Intent intent = missionActivity.createStepCountIntent(missionActivity.missionParameters);
                    ActivityResultLauncher stepCountLauncher = missionActivity.getSeventhResultLauncher();
                    stepCountLauncher.launch(intent);
                } else {
                    // On denial the None radio is checked so that the screen and missionType
                    // agree.
                    missionActivity.getBinding().noneRadio.setChecked(true);
                    missionActivity.missionType = type;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(missionActivity);
                    alertDialogBuilder.setTitle("Notification Permission");
                    alertDialogBuilder.setMessage("Please allow notification permission");
                    // The Allow button uses ActionClickListener kind 1, which opens this app's
                    // system settings page through the activity's second result launcher.
                    alertDialogBuilder.setPositiveButton("Allow", new ActionClickListener(1, missionActivity));
                    alertDialogBuilder.show();
                }
                return;
            }
            case 1: {
                ActivityResult activityResultData = (ActivityResult) activityResult;
                int defaultValue = MissionActivity.defaultValue;
                Intrinsics.checkNotNullParameter(missionActivity, "this$0");
                // The returned data is not used; only the permission state after the user comes
                // back matters.
                Intrinsics.checkNotNullParameter(activityResultData, "<unused var>");
                // Below API 29 the result is ignored entirely, as MissionClickListener never
                // requests the permission there.
                if (Build.VERSION.SDK_INT >= 29) {
                    // If the permission is still denied, the mission falls back to none; if
                    // granted, the step counter is selected and its settings screen opens.
                    if (ContextCompat.checkSelfPermission(missionActivity, "android.permission.ACTIVITY_RECOGNITION") != 0) {
                        missionActivity.getBinding().noneRadio.setChecked(true);
                        missionActivity.missionType = type;
                    } else {
                        missionActivity.getBinding().stepCounterRadio.setChecked(true);
                        AlarmType stepCounterType = AlarmType.STEP_COUNTER;
                        missionActivity.missionType = stepCounterType;
                        Intent intent2 = missionActivity.createStepCountIntent(missionActivity.missionParameters);
                        ActivityResultLauncher stepCountLauncher = missionActivity.getSeventhResultLauncher();
                        stepCountLauncher.launch(intent2);
                    }
                    return;
                }
                return;
            }
            case 2: {
                ActivityResult activityResultData4 = (ActivityResult) activityResult;
                int defaultValue = MissionActivity.defaultValue;
                Intrinsics.checkNotNullParameter(missionActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResultData4, "result");
                // -1 is RESULT_OK; a cancelled screen, such as one closed with back, leaves the
                // stored parameters untouched.
                if (activityResultData4.getResultCode() != -1) {
                    return;
                }
                Intent intent5 = activityResultData4.getData();
                // A missing data intent is ignored, but an intent without the MemoryParams extra
                // makes checkNotNull throw.
                if (intent5 != null) {
                    DismissMode missionParameters = missionActivity.missionParameters;
                    Parcelable parcelableExtra = intent5.getParcelableExtra("MemoryParams");
                    Intrinsics.checkNotNull(parcelableExtra);
                    // The returned object replaces the old memory parameters outright; nothing is
                    // merged.
                    missionParameters.memoryParams = (ActivityRecord) parcelableExtra;
                    return;
                }
                return;
            }
            case 3: {
                ActivityResult activityResultData5 = (ActivityResult) activityResult;
                int defaultValue = MissionActivity.defaultValue;
                Intrinsics.checkNotNullParameter(missionActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResultData5, "result");
                if (activityResultData5.getResultCode() != -1) {
                    return;
                }
                Intent intent6 = activityResultData5.getData();
                if (intent6 != null) {
                    DismissMode missionParameters = missionActivity.missionParameters;
                    // Math parameters follow the memory pattern, keyed by MathParams and cast to
                    // EventRecord.
                    Parcelable parcelableExtra0 = intent6.getParcelableExtra("MathParams");
                    Intrinsics.checkNotNull(parcelableExtra0);
                    missionParameters.mathParams = (EventRecord) parcelableExtra0;
                    return;
                }
                return;
            }
            case 4: {
                ActivityResult activityResultData6 = (ActivityResult) activityResult;
                int defaultValue = MissionActivity.defaultValue;
                Intrinsics.checkNotNullParameter(missionActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResultData6, "result");
                if (activityResultData6.getResultCode() != -1) {
                    return;
                }
                Intent intent7 = activityResultData6.getData();
                if (intent7 != null) {
                    DismissMode missionParameters = missionActivity.missionParameters;
                    // Typing parameters arrive under TypeParams as a CodeRecord.
                    Parcelable parcelableExtra1 = intent7.getParcelableExtra("TypeParams");
                    Intrinsics.checkNotNull(parcelableExtra1);
                    missionParameters.typeParams = (CodeRecord) parcelableExtra1;
                    return;
                }
                return;
            }
            case 5: {
                ActivityResult activityResultData7 = (ActivityResult) activityResult;
                int defaultValue = MissionActivity.defaultValue;
                Intrinsics.checkNotNullParameter(missionActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResultData7, "result");
                if (activityResultData7.getResultCode() != -1) {
                    return;
                }
                Intent intent8 = activityResultData7.getData();
                if (intent8 != null) {
                    DismissMode missionParameters = missionActivity.missionParameters;
                    // Shake parameters arrive under ShakeParams.
                    Parcelable parcelableExtra2 = intent8.getParcelableExtra("ShakeParams");
                    Intrinsics.checkNotNull(parcelableExtra2);
                    missionParameters.shakeParams = (ShakeParams) parcelableExtra2;
                    return;
                }
                return;
            }
            default: {
                ActivityResult activityResultData8 = (ActivityResult) activityResult;
                int defaultValue = MissionActivity.defaultValue;
                Intrinsics.checkNotNullParameter(missionActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResultData8, "result");
                if (activityResultData8.getResultCode() != -1) {
                    return;
                }
                Intent intent9 = activityResultData8.getData();
                if (intent9 != null) {
                    DismissMode missionParameters = missionActivity.missionParameters;
                    // Any kind beyond 5 lands here and stores the step-count parameters read under
                    // StepCountParams as a LevelRecord.
                    Parcelable parcelableExtra3 = intent9.getParcelableExtra("StepCountParams");
                    Intrinsics.checkNotNull(parcelableExtra3);
                    missionParameters.stepCounterParams = (LevelRecord) parcelableExtra3;
                    return;
                }
                return;
            }
        }
    }
}
