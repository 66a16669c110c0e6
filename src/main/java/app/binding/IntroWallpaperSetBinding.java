/*
 * Holds the intro wallpaper step's root, its preview image, the picker button and the RecyclerView
 * of wallpapers as final fields. It finds no views itself.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the intro wallpaper step (layout intro_wallpaper_set), looked up by ViewBindingFactory's
 * default kind: the preview, the button that picks an image, and the wallpaper row.
 */
public final class IntroWallpaperSetBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView wallpaperPreview;
    public final ShapeableImageView wallpaperButton;
    public final RecyclerView wallpaperList;

    /**
     * wallpaperPreview and wallpaperButton share a type, so swapping these two arguments compiles
     * but wires the wrong image view to each field.
     */
    public IntroWallpaperSetBinding(ConstraintLayout root, ShapeableImageView wallpaperPreview, ShapeableImageView wallpaperButton, RecyclerView wallpaperList) {
        this.root = root;
        this.wallpaperPreview = wallpaperPreview;
        this.wallpaperButton = wallpaperButton;
        this.wallpaperList = wallpaperList;
    }
}
