/*
 * A mutable holder that pairs a panel's feature id with its menu.
 */
package appcompat;

import androidx.appcompat.view.menu.MenuBuilder;

/** One panel of an activity's menu window (AppCompat's PanelFeatureState): its feature id and menu. */
public final class PanelState {
    public int featureId;
    public MenuBuilder menu;
}
