/*
 * Links data-binding layouts to their binding classes. getLayoutId turns a layout tag into a
 * layout id, and getDataBinder turns that id plus the inflated root view into a binding. The three
 * constants must equal the layout ids that data binding passes in.
 */
package com.norsadex.sleep;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AlarmDetailBinding;
import app.binding.SwitchItemBindingImpl;
import app.binding.SwitchItemTintBindingImpl;

/**
 * The app's data-binding mapper: builds the binding of each data-binding layout from its inflated
 * root: the alarm editor and the two alarm rows of the alarm lists.
 */
public final class DataBinderMapperImpl extends DataBinderMapper {
    public static final int LAYOUT_ALARM_CREATION = 0x7f0d001c;
    public static final int LAYOUT_SWITCH_ITEM = 0x7f0d0032;
    public static final int LAYOUT_SWITCH_ITEM_TINT = 0x7f0d0033;

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case LAYOUT_ALARM_CREATION:
                return AlarmDetailBinding.bind(view);
            case LAYOUT_SWITCH_ITEM:
                // Both row layouts use the same child ids, so both bindings are built alike.
                // findViewById returns null for an id that is missing, and casting that null does
                // not fail.
                return new SwitchItemBindingImpl(view, (ImageView) view.findViewById(R.id.deleteButton),
                        (TextView) view.findViewById(R.id.timeText), view.findViewById(R.id.divider),
                        (TextView) view.findViewById(R.id.missionText), (SwitchCompat) view.findViewById(R.id.alarmSwitch),
                        (TextView) view.findViewById(R.id.repeatText), (TextView) view.findViewById(R.id.labelText));
            case LAYOUT_SWITCH_ITEM_TINT:
                return new SwitchItemTintBindingImpl(view, (ImageView) view.findViewById(R.id.deleteButton),
                        (TextView) view.findViewById(R.id.timeText), view.findViewById(R.id.divider),
                        (TextView) view.findViewById(R.id.missionText), (SwitchCompat) view.findViewById(R.id.alarmSwitch),
                        (TextView) view.findViewById(R.id.repeatText), (TextView) view.findViewById(R.id.labelText));
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts has a merge root.
        return views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, which matches no case in getDataBinder, so the result
        // there is null.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            // Data binding tags a layout's root view as the layout name plus "_0". For example,
            // layout/switch_item_0 gives LAYOUT_SWITCH_ITEM.
            case "layout/activity_alarm_creation_0":
                return LAYOUT_ALARM_CREATION;
            case "layout/switch_item_0":
                return LAYOUT_SWITCH_ITEM;
            case "layout/switch_item_tint_0":
                return LAYOUT_SWITCH_ITEM_TINT;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // Index 0 is the catch-all "_all" and 1 is the one declared variable, data; any other
        // index gives null.
        switch (id) {
            case 0:
                return "_all";
            case 1:
                return "data";
            default:
                return null;
        }
    }
}
