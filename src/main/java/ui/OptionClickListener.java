/*
 * Handles every clickable view in RatingDialog through one index. Indexes 0 to 4 set the rating to
 * 1 to 5 and redraw the stars. Index 5 reports the current rating as a success, and any other
 * index reports -1 as a failure, both then closing the dialog.
 */
package ui;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    public final int index;
    public final RatingDialog dialog;

    public OptionClickListener(RatingDialog ratingDialog, int i) {
        this.index = i;
        this.dialog = ratingDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The star images are updated before selectedRating, and both always hold the same level.
        switch (this.index) {
            case 0:
                RatingDialog ratingDialog = this.dialog;
                ratingDialog.updateLevelImages(1);
                ratingDialog.selectedRating = 1;
                return;
            case 1:
                RatingDialog ratingDialog2 = this.dialog;
                ratingDialog2.updateLevelImages(2);
                ratingDialog2.selectedRating = 2;
                return;
            case 2:
                RatingDialog ratingDialog3 = this.dialog;
                ratingDialog3.updateLevelImages(3);
                ratingDialog3.selectedRating = 3;
                return;
            case 3:
                RatingDialog ratingDialog4 = this.dialog;
                ratingDialog4.updateLevelImages(4);
                ratingDialog4.selectedRating = 4;
                return;
            case 4:
                RatingDialog ratingDialog5 = this.dialog;
                ratingDialog5.updateLevelImages(5);
                ratingDialog5.selectedRating = 5;
                return;
            case 5:
                RatingDialog ratingDialog6 = this.dialog;
                int i = ratingDialog6.selectedRating;
                // The callback runs before dismiss, with the last selected rating, which is 5 if
                // no star was tapped.
                ratingDialog6.callback.onResult(i, true);
                ratingDialog6.dismiss();
                return;
            default:
                RatingDialog ratingDialog7 = this.dialog;
                // Closing reports -1 with false, whatever star was selected.
                ratingDialog7.callback.onResult(-1, false);
                ratingDialog7.dismiss();
                return;

        }
    }
}
