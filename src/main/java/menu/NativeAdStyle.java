package menu;

/**
 * Marks an object that styles the menu of a native ad view.
 */
public interface NativeAdStyle {
}
