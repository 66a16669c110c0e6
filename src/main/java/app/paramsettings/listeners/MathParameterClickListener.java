/*
 * Handles the clickable actions of MathParameterActivity; the action code fixed at construction
 * picks the branch. 0 closes the screen, and 1 starts an AnswerMathActivity preview built from the
 * current slider values. 2 returns the edited mathParams to the caller as an OK result and closes,
 * and any other code opens a help bottom sheet. Each branch first checks the stored activity for
 * null.
 */
package app.paramsettings.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.norsadex.sleep.activities.missions.AnswerMathActivity;
import com.norsadex.sleep.activities.paramsettings.MathParameterActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MathParameterClickListener implements View.OnClickListener {

    /**
     * Read on every click; every value other than 0, 1 and 2 opens the help sheet.
     */
    public final int action;
    public final MathParameterActivity activity;
    public MathParameterClickListener(MathParameterActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MathParameterActivity host = activity;
        switch (action) {
            case 0:
                MathParameterActivity finishingActivity = host;
                int index = MathParameterActivity.initMarker;
                Intrinsics.checkNotNullParameter(finishingActivity, "this$0");
                finishingActivity.finish();
                return;
            case 1:
                MathParameterActivity launchingActivity = host;
                int index1 = MathParameterActivity.initMarker;
                Intrinsics.checkNotNullParameter(launchingActivity, "this$0");
                // getValue returns a float, so the exact comparisons below map 3.0 to difficulty 3
                // and 2.5 to the fallback.
                float value = launchingActivity.getBinding().difficultySlider.getValue();
                // Slider position maps to the difficulty level; anything else falls back to 1.
                int diff = value == (0 )? 0
                        :( value == (1) )? 1
                        :( value == (2) )? 2
                        :(value == (3) )? 3
                        :(value == (4) )? 4 : 1;
                Intent intent = new Intent(launchingActivity, AnswerMathActivity.class);
                intent.putExtra("mathDifficulty", diff);
                // Slider.getValue returns a float, so this is a float extra while mathDifficulty
                // is an int; the receiver has to read each with the matching type.
                intent.putExtra("mathQuestions", launchingActivity.getBinding().countSlider.getValue());
                intent.putExtra("service", false);
                launchingActivity.startActivity(intent);
                return;
            case 2:
                MathParameterActivity savingActivity = host;
                int index2 = MathParameterActivity.initMarker;
                Intrinsics.checkNotNullParameter(savingActivity, "this$0");
                Intent intent2 = new Intent();
                intent2.putExtra("MathParams", savingActivity.mathParams);
                // -1 is Activity.RESULT_OK. The result is set before finish so the caller receives
                // the intent carrying mathParams.
                savingActivity.setResult(-1, intent2);
                savingActivity.finish();
                return;
            default:
                MathParameterActivity helpActivity = host;
                int index3 = MathParameterActivity.initMarker;
                Intrinsics.checkNotNullParameter(helpActivity, "this$0");
                BottomSheetDialog sheetDialog = new BottomSheetDialog(helpActivity);
                // Inflated with a null root, so the view has no parent until setContentView
                // attaches it to the sheet.
                View view = helpActivity.getLayoutInflater().inflate(2131558526, null);
                sheetDialog.setContentView(view);
                ((Button)view.findViewById(2131362603)).setOnClickListener(new BottomSheetDismissListener(sheetDialog,0));
                sheetDialog.show();
                return;
        }
    }
}
