/*
 * Keeps seven views of one layout as public final fields: a root, three progress bars, a button
 * and two text views, each stored as passed.
 */
package app.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressPanelBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final ProgressBar secondaryProgressBar;
    public final AppCompatButton actionButton;
    public final TextView messageText;
    public final ProgressBar tertiaryProgressBar;
    public final TextView statusText;

    /**
     * The three ProgressBar arguments fill progressBar, secondaryProgressBar and
     * tertiaryProgressBar in order, although the third comes after the button and the first text
     * view.
     */
    public ProgressPanelBinding(ConstraintLayout root2, ProgressBar progressBar, ProgressBar progressBar2, AppCompatButton appCompatButton, TextView textView, ProgressBar progressBar3, TextView textView2) {
        this.root = root2;
        this.progressBar = progressBar;
        this.secondaryProgressBar = progressBar2;
        this.actionButton = appCompatButton;
        this.messageText = textView;
        this.tertiaryProgressBar = progressBar3;
        this.statusText = textView2;
    }
}
