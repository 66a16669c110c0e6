/*
 * Shows a five-star rating dialog that opens itself from the constructor with 5 stars preselected.
 * Star taps go through OptionClickListener, which sets selectedRating and calls updateLevelImages.
 * Submit and close pass the outcome to the DialogAction callback and dismiss.
 */
package ui;

import app.binding.RatingDialogBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;

import actions.DialogAction;
import android.app.Dialog;
import utils.ToastUtils;

public final class RatingDialog extends Dialog {
    public final Context context;
    public final DialogAction callback;
    public final RatingDialogBinding binding;
    /**
     * Starts at 5 and is changed only by OptionClickListener, indexes 0 to 4.
     */
    public int selectedRating;

    public RatingDialog( Context context, DialogAction callback) {
        super(context);
        this.context = context;
        this.callback = callback;

        RatingDialogBinding inflate = RatingDialogBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        selectedRating=5;
        setContentView(inflate.root);
        updateLevelImages(5);


        binding.star1.setOnClickListener(new OptionClickListener(this,0));

        binding.star2.setOnClickListener(new OptionClickListener(this,1));

        binding.star3.setOnClickListener(new OptionClickListener(this,2));

        binding.star4.setOnClickListener(new OptionClickListener(this,3));

        binding.star5.setOnClickListener(new OptionClickListener(this,4));

        binding.submitButton.setOnClickListener(new OptionClickListener(this,5));

        binding.closeButton.setOnClickListener(new OptionClickListener(this,6));

        // Calling show here means every caller gets a visible dialog just by constructing one.
        show();
    }

    /**
     * Star k gets the first drawable when level is at least k, and the second otherwise. For
     * example, level 3 gives stars 1 to 3 one image and stars 4 and 5 the other.
     */
    public final void updateLevelImages(int level) {
        Context context = this.context;
        Drawable unfill = ToastUtils.getDrawable(context, 2131231039);
        Drawable fill = ToastUtils.getDrawable(context, 2131231040);
        binding.star1.setImageDrawable(level >= 1 ? unfill : fill);
        binding.star2.setImageDrawable(level >= 2 ? unfill : fill);
        binding.star3.setImageDrawable(level >= 3 ? unfill : fill);
        binding.star4.setImageDrawable(level >= 4 ? unfill : fill);
        binding.star5.setImageDrawable(level >= 5 ? unfill : fill);
    }
}
