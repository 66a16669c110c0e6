/*
 * Handles the clickable actions of ShakeParameterActivity, chosen by the action code given at
 * construction. 0 closes the screen, and 1 starts a ShakeActivity preview with the count slider's
 * value as the shake count. 2 hands shakeParams back as an OK result and closes, and any other
 * code opens a help bottom sheet. Unlike the math and memory screens, there is no difficulty
 * mapping here.
 */
package app.paramsettings.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.norsadex.sleep.activities.missions.ShakeActivity;
import com.norsadex.sleep.activities.paramsettings.ShakeParameterActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ShakeParameterClickListener implements View.OnClickListener  {

    /**
     * Fixed selector for onClick; every value outside 0, 1 and 2 shows help.
     */
    public final int action;
    public final ShakeParameterActivity activity;
    public ShakeParameterClickListener(ShakeParameterActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ShakeParameterActivity host = activity;
        switch (action) {
            case 0:
                ShakeParameterActivity finishingActivity = host;
                int index = ShakeParameterActivity.initMarker;
                Intrinsics.checkNotNullParameter(finishingActivity, "this$0");
                finishingActivity.finish();
                return;
            case 1:
                ShakeParameterActivity launchingActivity = host;
                int index1 = ShakeParameterActivity.initMarker;
                Intrinsics.checkNotNullParameter(launchingActivity, "this$0");
                Intent intent = new Intent(launchingActivity, ShakeActivity.class);
                // The slider value is a float, so shakeCount travels as a float extra and must be
                // read back with the float getter.
                intent.putExtra("shakeCount", launchingActivity.getBinding().countSlider.getValue());
                intent.putExtra("service", false);
                launchingActivity.startActivity(intent);
                return;
            case 2:
                ShakeParameterActivity savingActivity = host;
                int index2 = ShakeParameterActivity.initMarker;
                Intrinsics.checkNotNullParameter(savingActivity, "this$0");
                Intent intent2 = new Intent();
                intent2.putExtra("ShakeParams", savingActivity.shakeParams);
                // -1 is Activity.RESULT_OK, set before finish so the caller gets the intent with
                // shakeParams.
                savingActivity.setResult(-1, intent2);
                savingActivity.finish();
                return;
            default:
                ShakeParameterActivity helpActivity = host;
                int index3 = ShakeParameterActivity.initMarker;
                Intrinsics.checkNotNullParameter(helpActivity, "this$0");
                BottomSheetDialog sheetDialog = new BottomSheetDialog(helpActivity);
                // Inflated with a null root; the sheet becomes the view's parent through
                // setContentView.
                View view = helpActivity.getLayoutInflater().inflate(2131558528, null);
                sheetDialog.setContentView(view);
                ((Button)view.findViewById(2131362603)).setOnClickListener(new BottomSheetDismissListener(sheetDialog,2));
                sheetDialog.show();
                return;
        }
    }
}
