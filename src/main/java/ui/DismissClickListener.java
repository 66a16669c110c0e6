package ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener{

    public final int type;
    public final ActionDialog owner;

    public DismissClickListener(ActionDialog owner, int type) {
        this.type = type;
        this.owner = owner;

    }

    @Override
    public final void onClick(View view) {
        // 0 dismisses, 1 runs clickAction leaving the dialog open, others run confirmAction then
        // dismiss.
        switch (type) {
            case 0: {
                ActionDialog dialog = owner;
                dialog.dismiss();
                break;
            }
            case 1: {
                ActionDialog dialog = owner;
                dialog.clickAction.perform();
                break;
            }
            default:
                ActionDialog dialog = owner;
                dialog.confirmAction.perform();
                dialog.dismiss();
                break;
        }

    }
}
