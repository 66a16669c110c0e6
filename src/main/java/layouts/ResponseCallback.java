/*
 * Typed binding for a row whose root is a ConstraintLayout holding one RadioButton. getRoot
 * returns that root, so an adapter can use it as the row's view. kind is stored exactly as given.
 */
package layouts;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of one sound-option row of SoundPickerAdapter (layout 0x7f0d00d7): the row and its
 * radio button. kind is the merged binding's row kind (6).
 */
public final class ResponseCallback implements ViewBinding {
    public final ConstraintLayout root;
    public final int kind;
    public final RadioButton radioButton;

    public ResponseCallback(ConstraintLayout root, int kind, RadioButton radioButton) {
        this.root = root;
        this.kind = kind;
        this.radioButton = radioButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
