/*
 * Three static factories inflate three layouts into this one binding class. Each passes the views
 * its layout has and null for the rest, so a caller may read only the fields its factory fills.
 * Every view is looked up with find, which throws on a missing id instead of returning null. The
 * private constructor also fills the four numbered aliases from the named arguments, and dateText
 * is reachable only as thirdView.
 */
package items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norsadex.sleep.R;

/**
 * View binding of the image rows of the news and wallpaper lists. inflateListItem: a news row
 * (image, title, date, description; the same views also as firstView..fourthView: image,
 * description, date, title). inflateImageItem: a wallpaper thumbnail (previewImage, overlay,
 * imageView = the check mark, actionIcon = remove). inflate: a top-news row (imageView,
 * titleText, descriptionText, sourceText). Views a layout lacks are null.
 */
public final class ItemBinding implements ViewBinding {
    public final View root;
    public final View imageView;
    public final View previewImage;
    public final View overlay;
    public final View actionIcon;
    public final View titleText;
    public final View descriptionText;
    public final View sourceText;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    private ItemBinding(View root, View imageView, View previewImage, View overlay, View actionIcon, View titleText,
            View descriptionText, View sourceText, View dateText) {
        this.root = root;
        this.imageView = imageView;
        this.previewImage = previewImage;
        this.overlay = overlay;
        this.actionIcon = actionIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.sourceText = sourceText;
        // The aliases hold the same view objects as the named fields, so a null named view leaves
        // its alias null too.
        this.firstView = imageView;
        this.secondView = descriptionText;
        this.thirdView = dateText;
        this.fourthView = titleText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ItemBinding inflateListItem(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout parameters, and the row is not
        // added to it here.
        View view = inflater.inflate(R.layout.item_news, parent, false);
        return new ItemBinding(view, find(view, R.id.newsImage), null, null, null, find(view, R.id.newsTitle),
                find(view, R.id.newsDescription), null, find(view, R.id.newsDate));
    }

    public static ItemBinding inflateImageItem(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_wallpaper_image, parent, false);
        // firstView becomes the check-mark view here, and every text field and its alias stay
        // null.
        return new ItemBinding(view, find(view, R.id.imgChecked), find(view, R.id.imgPreview), find(view, R.id.selectedOverlay),
                find(view, R.id.imgRemove), null, null, null, null);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_top_news, parent, false);
        // No date is passed, so thirdView is null for these rows. sourceText is set only by this
        // factory.
        return new ItemBinding(view, find(view, R.id.topNewsImage), null, null, null, find(view, R.id.topNewsTitle),
                find(view, R.id.topNewsDescription), find(view, R.id.topNewsSource), null);
    }

    /**
     * Throws NullPointerException naming the missing id's resource entry. For example, a layout
     * without newsDate fails at inflation rather than later, when the date is bound.
     */
    private static View find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
