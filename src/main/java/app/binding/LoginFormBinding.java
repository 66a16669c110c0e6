/*
 * Keeps ten views of one layout as public final fields: a root ConstraintLayout, an EditText, two
 * AppCompatImageViews, a ProgressBar, an ImageView, a LinearLayout and three TextViews. It only
 * stores what it is given, and finding the views is left to the caller.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoginFormBinding {
    public final ConstraintLayout root;
    public final EditText editText;
    public final AppCompatImageView ivReload;
    public final AppCompatImageView ivIcon;
    public final TextView errorText;
    public final TextView helperText;
    public final ProgressBar progressBar;
    public final ImageView logoImage;
    public final LinearLayout buttonRow;
    public final TextView footerText;

    /**
     * Order matters: the two AppCompatImageView arguments become ivReload then ivIcon, and the
     * three TextViews become errorText, helperText and footerText in that order.
     */
    public LoginFormBinding(ConstraintLayout constraintLayout, EditText editText2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TextView textView, TextView textView2, ProgressBar progressBar, ImageView imageView, LinearLayout linearLayout, TextView textView3) {
        this.root = constraintLayout;
        this.editText = editText2;
        this.ivReload = appCompatImageView;
        this.ivIcon = appCompatImageView2;
        this.errorText = textView;
        this.helperText = textView2;
        this.progressBar = progressBar;
        this.logoImage = imageView;
        this.buttonRow = linearLayout;
        this.footerText = textView3;
    }
}
