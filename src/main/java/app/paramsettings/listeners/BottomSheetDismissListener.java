/*
 * Closes a BottomSheetDialog when a view is clicked, as the button inside each parameter screen's
 * help sheet does. The constructor stores the sheet and an action code, and onClick switches on
 * that code. Every branch, including the default, runs the same non-null check on the stored sheet
 * and then dismisses it, so any action value gives the same visible result.
 */
package app.paramsettings.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.norsadex.sleep.activities.paramsettings.MathParameterActivity;
import com.norsadex.sleep.activities.paramsettings.MemoryParameterActivity;
import com.norsadex.sleep.activities.paramsettings.ShakeParameterActivity;
import com.norsadex.sleep.activities.paramsettings.StepCountParamsActivity;
import com.norsadex.sleep.activities.paramsettings.TypingParameterActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetDismissListener implements View.OnClickListener {
    /**
     * Selector from the creating listener: MathParameterClickListener passes 0,
     * MemoryParameterClickListener 1, ShakeParameterClickListener 2,
     * StepCountParameterClickListener 3 and TypingParameterClickListener 4. The values 5, 6 and
     * any other fall to branches that behave the same way.
     */
    public final int action;
    /**
     * The sheet that holds the clicked button, so dismissing it also removes that button from the
     * screen.
     */
    public final BottomSheetDialog dialog;

    public BottomSheetDismissListener(BottomSheetDialog bottomSheetDialog, int action) {
        this.action = action;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog sheet;
        switch (action){
            case 0:sheet = dialog;
                int mathIndex = MathParameterActivity.initMarker;
                // Throws NullPointerException if the constructor got a null dialog, so dismiss is
                // never called on null.
                Intrinsics.checkNotNullParameter(sheet, "$bottomSheetDialog");
                sheet.dismiss();
                return;
            case 1:sheet = this.dialog;
                int memoryIndex = MemoryParameterActivity.initMarker;
                Intrinsics.checkNotNullParameter(sheet, "$bottomSheetDialog");
                sheet.dismiss();
                return;
            case 2:sheet = this.dialog;
                int shakeIndex = ShakeParameterActivity.initMarker;
                Intrinsics.checkNotNullParameter(sheet, "$bottomSheetDialog");
                sheet.dismiss();
                return;
            case 3:sheet = this.dialog;
                int stepIndex = StepCountParamsActivity.initMarker;
                Intrinsics.checkNotNullParameter(sheet, "$bottomSheetDialog");
                sheet.dismiss();
                return;
            case 4:sheet = this.dialog;
                int typingIndex = TypingParameterActivity.initMarker;
                Intrinsics.checkNotNullParameter(sheet, "$bottomSheetDialog");
                sheet.dismiss();
                return;
            case 5:sheet = this.dialog;
                Intrinsics.checkNotNullParameter(sheet, "$bottomSheetDialog");
                sheet.dismiss();
                return;
            case 6:sheet = this.dialog;
                Intrinsics.checkNotNullParameter(sheet, "$bottomSheetDialog");
                sheet.dismiss();
                return;
             default:sheet = this.dialog;
                 Intrinsics.checkNotNullParameter(sheet, "$bottomSheetDialog");
                 sheet.dismiss();
        }
    }
}
