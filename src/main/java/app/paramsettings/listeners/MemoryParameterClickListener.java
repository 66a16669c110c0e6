/*
 * Handles the clickable actions of MemoryParameterActivity; the action code fixed at construction
 * picks the branch. 0 closes the screen, and 1 starts a MemoryTileActivity preview with a grid
 * size taken from the difficulty slider and a round count from the count slider. 2 returns
 * memoryParams as an OK result and closes, and any other code opens a help bottom sheet whose
 * button dismisses it.
 */
package app.paramsettings.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.norsadex.sleep.activities.missions.MemoryTileActivity;
import com.norsadex.sleep.activities.paramsettings.MemoryParameterActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MemoryParameterClickListener implements View.OnClickListener {
    /**
     * Action code; any value other than 0, 1 and 2 opens the help sheet.
     */
    public final int action;
    public final MemoryParameterActivity activity;
    public MemoryParameterClickListener(MemoryParameterActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MemoryParameterActivity host = activity;
        switch (action) {
            case 0: {
                int index = MemoryParameterActivity.initMarker;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.finish();
                return;
            }
            case 1: {
                int index = MemoryParameterActivity.initMarker;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Each whole slider step adds one to the grid, starting at 3: a value of 3.0 gives
                // a grid of 6, and 1.5 matches nothing.
                float value = host.getBinding().difficultySlider.getValue();
                // Slider position selects the tile grid size; anything else falls back to 4.
                int grid = value == (0 + 0) ? 3
                        : (value == (0 + 1)) ? 4
                        : value == (0 + 2) ? 5
                        : (value == 0 + 3) ? 6
                        : value == 0 + 2 + 2 ? 7 : 4;
                Intent intent = new Intent(host, MemoryTileActivity.class);
                intent.putExtra("service", false);
                intent.putExtra("memoryGrid", grid);
                // countSlider.getValue returns a float, so memoryRounds is a float extra, unlike
                // the int memoryGrid.
                intent.putExtra("memoryRounds", host.getBinding().countSlider.getValue());
                host.startActivity(intent);
                return;
            }
            case 2: {
                int index1 = MemoryParameterActivity.initMarker;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intent intent1 = new Intent();
                intent1.putExtra("MemoryParams", host.memoryParams);
                // -1 is Activity.RESULT_OK; setting it before finish delivers memoryParams to the
                // caller.
                host.setResult(-1, intent1);
                host.finish();
                return;
            }
            default: {
                BottomSheetDialog sheetDialog;
                View view;
                int index = MemoryParameterActivity.initMarker;
                Intrinsics.checkNotNullParameter(host, "this$0");
                sheetDialog = new BottomSheetDialog(host);
                view = host.getLayoutInflater().inflate(2131558527, null);
                // Throws NullPointerException if inflate returned null, before the view is handed
                // to the sheet.
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                sheetDialog.setContentView(view);
                ((Button) view.findViewById(2131362603)).setOnClickListener(new BottomSheetDismissListener(sheetDialog, 1));
                sheetDialog.show();
            }
        }
    }
}
