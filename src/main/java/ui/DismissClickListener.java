/*
 * Click handler for a BedtimeDialog. Type 0 dismisses it, type 1 invokes onPlayListener and leaves
 * it open, and any other type invokes onStopListener and then dismisses.
 */
package ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener{

    public final int type;
    public final BedtimeDialog owner;

    public DismissClickListener(BedtimeDialog owner, int type) {
        this.type = type;
        this.owner = owner;

    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                BedtimeDialog dialog = owner;
                dialog.dismiss();
                break;
            }
            case 1: {
                BedtimeDialog dialog = owner;
                dialog.onPlayListener.invoke();
                break;
            }
            default:
                BedtimeDialog dialog = owner;
                // The stop callback runs before the dismissal, while the dialog is still showing.
                dialog.onStopListener.invoke();
                dialog.dismiss();
                break;
        }

    }
}
