/*
 * Handles the clickable actions of StepCountParamsActivity, with the branch chosen by the action
 * code given at construction. 0 closes the screen, and 1 starts a StepsCounterActivity preview
 * with the count slider's value as the step goal. 2 returns stepCountParams as an OK result and
 * closes, and any other code opens a help bottom sheet whose button dismisses it.
 */
package app.paramsettings.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.norsadex.sleep.activities.missions.StepsCounterActivity;
import com.norsadex.sleep.activities.paramsettings.StepCountParamsActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class StepCountParameterClickListener implements View.OnClickListener {

    /**
     * Fixed selector for onClick; values other than 0, 1 and 2 all open the help sheet.
     */
    public final int action;
    public final StepCountParamsActivity activity;
    public StepCountParameterClickListener(StepCountParamsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        StepCountParamsActivity host = activity;
        switch (action) {
            case 0:
                StepCountParamsActivity finishingActivity = host;
                int index = StepCountParamsActivity.initMarker;
                Intrinsics.checkNotNullParameter(finishingActivity, "this$0");
                finishingActivity.finish();
                return;
            case 1:
                StepCountParamsActivity launchingActivity = host;
                int index1 = StepCountParamsActivity.initMarker;
                Intrinsics.checkNotNullParameter(launchingActivity, "this$0");
                Intent intent = new Intent(launchingActivity, StepsCounterActivity.class);
                // Slider.getValue gives a float, so stepGoals is a float extra, for example 50.0
                // rather than 50.
                intent.putExtra("stepGoals", launchingActivity.getBinding().countSlider.getValue());
                intent.putExtra("service", false);
                launchingActivity.startActivity(intent);
                return;
            case 2:
                StepCountParamsActivity savingActivity = host;
                int index2 = StepCountParamsActivity.initMarker;
                Intrinsics.checkNotNullParameter(savingActivity, "this$0");
                Intent intent2 = new Intent();
                intent2.putExtra("StepCountParams", savingActivity.stepCountParams);
                // -1 equals Activity.RESULT_OK; the result must be set before finish for
                // stepCountParams to reach the caller.
                savingActivity.setResult(-1, intent2);
                savingActivity.finish();
                return;
            default:
                StepCountParamsActivity helpActivity = host;
                int index3 = StepCountParamsActivity.initMarker;
                Intrinsics.checkNotNullParameter(helpActivity, "this$0");
                BottomSheetDialog sheetDialog = new BottomSheetDialog(helpActivity);
                // Inflated without a parent; setContentView below attaches it to the sheet.
                View view = helpActivity.getLayoutInflater().inflate(2131558529, null);
                sheetDialog.setContentView(view);
                ((Button)view.findViewById(2131362603)).setOnClickListener(new BottomSheetDismissListener(sheetDialog,3));
                sheetDialog.show();
                return;
        }
    }
}
