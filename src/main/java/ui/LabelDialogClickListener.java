/*
 * Handles both buttons of LabelDialog. Type 0 only dismisses; any other type validates the label
 * input and, if it holds non-whitespace text, passes that text to the dialog's listener and
 * dismisses.
 */
package ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import databinding.LabelDialogBinding;
import kotlin.text.StringsKt;

public final class LabelDialogClickListener implements View.OnClickListener {

    public final int type;
    public final LabelDialog owner;

    public LabelDialogClickListener(LabelDialog owner, int i) {
        this.type= i;
        this.owner = owner;

    }

    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
            owner.dismiss();
            break;

            default:
              LabelDialog labelDialog = owner;
                LabelDialogBinding binding = labelDialog.binding;
                // The text is trimmed for this check, so input of only spaces shows the error and
                // the dialog stays open. The text passed on is not trimmed, so " Work " arrives
                // with its spaces.
                if (TextUtils.isEmpty(StringsKt.trim(((EditText) binding.labelInput).getText()).toString())) {
                    ((EditText) binding.labelInput).setError("Please enter label");
                } else {
                    labelDialog.listener.invoke(((EditText) binding.labelInput).getText().toString());

                    labelDialog.dismiss();
                }
        }

    }
}
