/*
 * Handles the clickable actions of TypingParameterActivity, chosen by the action code given at
 * construction. 0 closes the screen, and 1 starts a TypingTestActivity preview with the count
 * slider's value as the number of rounds. 2 returns typingParams under the TypeParams key as an OK
 * result and closes, and any other code opens a help bottom sheet.
 */
package app.paramsettings.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.norsadex.sleep.activities.missions.TypingTestActivity;
import com.norsadex.sleep.activities.paramsettings.TypingParameterActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class TypingParameterClickListener implements View.OnClickListener {

    /**
     * Selector fixed at construction; any value other than 0, 1 and 2 shows the help sheet.
     */
    public final int action;
    public final TypingParameterActivity activity;
    public TypingParameterClickListener(TypingParameterActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TypingParameterActivity host = activity;
        switch (action) {
            case 0:
                TypingParameterActivity finishingActivity = host;
                int index = TypingParameterActivity.initMarker;
                Intrinsics.checkNotNullParameter(finishingActivity, "this$0");
                finishingActivity.finish();
                return;
            case 1:
                TypingParameterActivity launchingActivity = host;
                int index1 = TypingParameterActivity.initMarker;
                Intrinsics.checkNotNullParameter(launchingActivity, "this$0");
                Intent intent = new Intent(launchingActivity, TypingTestActivity.class);
                // The slider reports a float, so typingRounds is a float extra that the receiver
                // has to read as a float.
                intent.putExtra("typingRounds", launchingActivity.getBinding().countSlider.getValue());
                intent.putExtra("service", false);
                launchingActivity.startActivity(intent);
                return;
            case 2:
                TypingParameterActivity savingActivity = host;
                int index2 = TypingParameterActivity.initMarker;
                Intrinsics.checkNotNullParameter(savingActivity, "this$0");
                Intent intent2 = new Intent();
                // The key here is TypeParams, not TypingParams, so the caller must read the result
                // under that exact name.
                intent2.putExtra("TypeParams", savingActivity.typingParams);
                // -1 is Activity.RESULT_OK; it is set before finish so the caller receives
                // typingParams.
                savingActivity.setResult(-1, intent2);
                savingActivity.finish();
                return;
            default:
                TypingParameterActivity helpActivity = host;
                int index3 = TypingParameterActivity.initMarker;
                Intrinsics.checkNotNullParameter(helpActivity, "this$0");
                BottomSheetDialog sheetDialog = new BottomSheetDialog(helpActivity);
                View view = helpActivity.getLayoutInflater().inflate(2131558530, null);
                sheetDialog.setContentView(view);
                ((Button)view.findViewById(2131362603)).setOnClickListener(new BottomSheetDismissListener(sheetDialog,4));
                sheetDialog.show();
                return;
        }
    }
}
