/*
 * Dialog for editing a label. The constructor inflates a layout and checks that each required
 * child view exists. It then wraps those views in a LabelDialogBinding, fills the text field with
 * labelName, and attaches LabelDialogClickListener to cancel and save. If a required view is
 * missing, construction fails with a NullPointerException that names that view's resource.
 */
package ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;
import databinding.LabelDialogBinding;

public final class LabelDialog extends Dialog {

    /**
     * LabelDialogClickListener invokes this with the entered text, only when the text is not
     * blank.
     */
    public final Function1 listener;

    public final LabelDialogBinding binding;

    public LabelDialog(Context context, String labelName, Function1 listener) {

        super(context);

        this.listener = listener;

        View root = getLayoutInflater().inflate(2131558477, null, false);
        // missingId is moved to each ID just before that ID is looked up, so on failure it holds
        // the first view that was not found.
        int missingId = 2131361909;
        EditText editText = (EditText) ViewBindings.findChildViewById(root, 2131361909);

        if (editText != null) {
            missingId = 2131362270;
            // Looked up only to confirm it exists and to pass it into the binding.
            View line = ViewBindings.findChildViewById(root, 2131362270);

            if (line != null) {
                missingId = 2131362731;

                // This view only has to exist; it is not passed to the binding.
                TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131362731);
                if (textView != null) {
                    missingId = 2131362799;
                    TextView cancelText = (TextView) ViewBindings.findChildViewById(root, 2131362799);

                    if (cancelText != null) {
                        missingId = 2131362826;

                        TextView saveText = (TextView) ViewBindings.findChildViewById(root, 2131362826);
                        if (saveText != null) {
                            // The cast assumes the layout's root is a ConstraintLayout; any other
                            // root throws ClassCastException.
                            ConstraintLayout layout = (ConstraintLayout) root;
                            LabelDialogBinding binding = new LabelDialogBinding(layout, editText, line, cancelText, saveText);
                            this.binding = binding;

                            setContentView(layout);

                            editText.setText(labelName);

                            cancelText.setOnClickListener(new LabelDialogClickListener(this, 0));

                            saveText.setOnClickListener(new LabelDialogClickListener(this, 1));

                            Window window = getWindow();

                            if (window != null) {
                                // -2 is WRAP_CONTENT for width and height, 17 is Gravity.CENTER,
                                // and flag 2 is FLAG_DIM_BEHIND, which makes the dimAmount set
                                // below take effect.
                                window.setLayout(-2, -2);
                                window.setBackgroundDrawableResource(17170445);
                                window.setGravity(17);
                                window.addFlags(2);

                                WindowManager.LayoutParams attributes = window.getAttributes();

                                attributes.dimAmount = 0.5f;
                            }
                            // Returning here skips the failure path that follows.
                            return;
                        }
                    }
                }
            }
        }
        String str2 = "Missing required view with ID: ";

        // getResourceName turns missingId into its resource entry name for the message.
        String str = str2.concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(str);
    }

}
