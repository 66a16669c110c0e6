/*
 * inflate is the one factory: it inflates the wallpaper item without attaching it, looks up four
 * children in a fixed order and wraps them with the root, so a binding it builds never holds a
 * null view.
 */
package app.alarm.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.sleep.R;

/**
 * View binding of one wallpaper of the wallpaper screen: the image, the frame and check mark of
 * the selected one, and the remove icon of a wallpaper the user added.
 */
public final class ItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final View selectionView;
    public final ImageView checkIcon;
    public final ImageView userAddedIcon;

    public ItemBinding(ConstraintLayout root, ImageView image, View selectionView, ImageView checkIcon, ImageView userAddedIcon) {
        this.root = root;
        this.image = image;
        this.selectionView = selectionView;
        this.checkIcon = checkIcon;
        this.userAddedIcon = userAddedIcon;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so adding the view is left to the caller; parent only supplies
        // layout params and may be null.
        View view = inflater.inflate(R.layout.item_wallpaper, parent, false);
        // id always holds the lookup in progress, so the error below names the missing view; for
        // example, a layout without wallpaperCheck fails on that id after image and selection were
        // found.
        int id = R.id.wallpaperImage;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.wallpaperSelection;
            View selectionView = ViewBindings.findChildViewById(view, id);
            if (selectionView != null) {
                id = R.id.wallpaperCheck;
                ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (checkIcon != null) {
                    id = R.id.wallpaperRemove;
                    ImageView userAddedIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (userAddedIcon != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new ItemBinding((ConstraintLayout) view, image, selectionView, checkIcon, userAddedIcon);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
