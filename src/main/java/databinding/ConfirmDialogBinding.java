/*
 * inflate builds the sheet's view tree from its layout without a parent and finds the four child
 * views by id. It returns them together with the root in one binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.sleep.R;

/**
 * View binding of the confirmation sheet (layout dialog_confirm): a title, a message and the
 * confirm and cancel buttons. The caller fills in the texts and the button actions.
 */
public final class ConfirmDialogBinding {
    public final ConstraintLayout root;
    public final TextView titleView;
    public final TextView messageView;
    public final AppCompatButton confirmButton;
    public final AppCompatButton cancelButton;

    public ConfirmDialogBinding(ConstraintLayout root, TextView titleView, TextView messageView,
            AppCompatButton confirmButton, AppCompatButton cancelButton) {
        this.root = root;
        this.titleView = titleView;
        this.messageView = messageView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, no layout params come from a parent; the caller has to
        // place the root itself.
        View view = inflater.inflate(R.layout.dialog_confirm, null, false);
        // The root is cast to ConstraintLayout. The findViewById results aren't checked, so a
        // missing id leaves a null field instead of throwing as TypingTestBinding does.
        return new ConfirmDialogBinding((ConstraintLayout) view, view.findViewById(R.id.confirmTitle),
                view.findViewById(R.id.confirmMessage), view.findViewById(R.id.confirmButton),
                view.findViewById(R.id.cancelButton));
    }
}
