/*
 * Routes clicks on MissionActivity's controls by kind. Kinds 0 to 3 open the memory, typing, math
 * or shake parameter screen, each through its own result launcher. Each carries the current value
 * from missionParameters under the key MissionResultCallback reads back. Kind 4 gates the
 * step-counter mission on the activity-recognition permission. Every other kind returns the chosen
 * mission type and parameters to the caller and closes the activity. The listener keeps no state
 * of its own; all reads and writes go to the activity.
 */
package app.alarm.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.alarm.task.AlarmType;
import app.alarm.task.DismissMode;
import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultLauncher;
import utils.ToastUtils;
import com.norsadex.sleep.activities.MissionActivity;
import com.norsadex.sleep.activities.paramsettings.MathParameterActivity;
import com.norsadex.sleep.activities.paramsettings.MemoryParameterActivity;
import com.norsadex.sleep.activities.paramsettings.ShakeParameterActivity;
import com.norsadex.sleep.activities.paramsettings.TypingParameterActivity;

public final class MissionClickListener implements View.OnClickListener {

    public final int kind;
    public final MissionActivity activity;

    public MissionClickListener(MissionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MissionActivity missionActivity = activity;
        switch (kind) {
            case 0: {
                int defaultValue = MissionActivity.defaultValue;
                Intrinsics.checkNotNullParameter(missionActivity, "this$0");
                // Each parameter screen has its own launcher: the third for memory, the fifth for
                // typing, the fourth for math and the sixth for shake.
                ActivityResultLauncher memoryLauncher = missionActivity.getThirdResultLauncher();
                DismissMode missionParameters = missionActivity.missionParameters;
                // MissionResultCallback looks up the edited value under this same MemoryParams key
                // when the screen returns.
                Intent memoryIntent = new Intent(missionActivity, MemoryParameterActivity.class).putExtra("MemoryParams", missionParameters.memoryParams);
                Intrinsics.checkNotNullExpressionValue(memoryIntent, "putExtra(...)");
                memoryLauncher.launch(memoryIntent);
                return;
            }
            case 1: {
                int defaultValue = MissionActivity.defaultValue;
                Intrinsics.checkNotNullParameter(missionActivity, "this$0");
                ActivityResultLauncher typingLauncher = missionActivity.getFifthResultLauncher();
                DismissMode missionParameters = missionActivity.missionParameters;
                Intent typeIntent = new Intent(missionActivity, TypingParameterActivity.class).putExtra("TypeParams", missionParameters.typeParams);
                Intrinsics.checkNotNullExpressionValue(typeIntent, "putExtra(...)");
                typingLauncher.launch(typeIntent);
                return;
            }
            case 2: {
                int defaultValue = MissionActivity.defaultValue;
                Intrinsics.checkNotNullParameter(missionActivity, "this$0");
                ActivityResultLauncher mathLauncher = missionActivity.getFourthResultLauncher();
                DismissMode missionParameters = missionActivity.missionParameters;
                Intent mathIntent = new Intent(missionActivity, MathParameterActivity.class).putExtra("MathParams", missionParameters.mathParams);
                Intrinsics.checkNotNullExpressionValue(mathIntent, "putExtra(...)");
                mathLauncher.launch(mathIntent);
                return;
            }
            case 3: {
                int defaultValue = MissionActivity.defaultValue;
                Intrinsics.checkNotNullParameter(missionActivity, "this$0");
                ActivityResultLauncher shakeLauncher = missionActivity.getSixthResultLauncher();
                DismissMode missionParameters = missionActivity.missionParameters;
                Intent shakeIntent = new Intent(missionActivity, ShakeParameterActivity.class).putExtra("ShakeParams", missionParameters.shakeParams);
                Intrinsics.checkNotNullExpressionValue(shakeIntent, "putExtra(...)");
                shakeLauncher.launch(shakeIntent);
                return;
            }
            case 4: {
                int defaultValue = MissionActivity.defaultValue;
                Intrinsics.checkNotNullParameter(missionActivity, "this$0");
                // ACTIVITY_RECOGNITION is a runtime permission only from API 29; below that the
                // step-counter option is switched off rather than requested.
                if (Build.VERSION.SDK_INT >= 29) {
                    // 0 is PackageManager.PERMISSION_GRANTED.
                    boolean granted = ContextCompat.checkSelfPermission(missionActivity, "android.permission.ACTIVITY_RECOGNITION") == 0;
                    if (!granted) {
                        // Without the permission, the first launcher is given the permission name
                        // to request it; the step-count screen opens only once the permission is
                        // held.
                        missionActivity.getFirstResultLauncher().launch("android.permission.ACTIVITY_RECOGNITION");
                    } else {
                        missionActivity.getSeventhResultLauncher().launch(missionActivity.createStepCountIntent(missionActivity.missionParameters));
                    }
                } else {
                    // On older devices the selection falls back to the None radio and
                    // AlarmType.NONE, and a toast is shown.
                    missionActivity.getBinding().noneRadio.setChecked(true);
                    missionActivity.missionType = AlarmType.NONE;
                    ToastUtils.showToast(missionActivity, "Your Mobile does not support this feature");
                }
                return;
            }
            default: {
                int defaultValue = MissionActivity.defaultValue;
                Intrinsics.checkNotNullParameter(missionActivity, "this$0");
                // Kinds outside 0 to 4 all end here.
                AlarmType missionType = missionActivity.missionType;
                Intent resultIntent = new Intent();
                resultIntent.putExtra("missionType", missionType);
                resultIntent.putExtra("missionParameters", missionActivity.missionParameters);
                // -1 is Activity.RESULT_OK; the caller gets the mission type and the whole
                // parameter set in one intent.
                missionActivity.setResult(-1, resultIntent);
                missionActivity.finish();
            }
        }
    }
}
