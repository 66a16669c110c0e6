/*
 * Abstract data-binding base for the alarm editor that keeps every view of the screen as a final
 * field. Alias fields point at the same objects under the names the editor's listeners use. The
 * constructor only assigns references: it finds no views and binds no data, which is left to the
 * subclass. Because an alias and its original are one object, a change made through either name,
 * such as hiding overlay, shows through both.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.alarm2.AlarmDraft;

/**
 * Data binding of the alarm editor (layout activity_alarm_creation, 0x7f0d001c), the base that
 * AlarmDetailBinding fills in: the views in the order of its constructor, and the bound draft
 * (variable "alarm", local field 0). Each option row and its value text open the same picker, so
 * the screen also reaches them as firstOption to eighthOption; the bottom buttons go by the names
 * the screen's listeners use (primaryButton closes, secondaryButton previews, deleteButton saves
 * through the label dialog, topActionButton opens the wallpaper screen).
 */
public abstract class AlarmCreationBinding extends ViewDataBinding {
    public final TextView snoozeRow;
    public final TextView summaryText;
    public final TimePicker timePicker;
    public final TextView soundRow;
    public final TextView labelText;
    public final TextView vibrationRow;
    public final TextView modeText;
    public final SeekBar seekBar;
    public final TextView wallpaperRow;
    public final MaterialCheckBox fridayCheckBox;
    public final Flow switchedView;
    public final ImageView backButton;
    public final ImageView previewButton;
    public final MaterialCheckBox mondayCheckBox;
    public final FrameLayout nativeContainer;
    public final SwitchCompat toggleSwitch;
    public final ConstraintLayout rootLayout;
    public final MaterialCheckBox saturdayCheckBox;
    public final TextView saveButton;
    public final TextView typeText;
    public final MaterialCheckBox sundayCheckBox;
    public final MaterialCheckBox thursdayCheckBox;
    public final MaterialCheckBox tuesdayCheckBox;
    public final TextView statusText;
    public final TextView missionRow;
    public final MaterialCheckBox wednesdayCheckBox;

    /** The mission, sound, vibration and snooze rows with their value texts, in that order. */
    public final View firstOption;
    public final View secondOption;
    public final View thirdOption;
    public final View fourthOption;
    public final View fifthOption;
    public final View sixthOption;
    public final View seventhOption;
    public final View eighthOption;
    public final View primaryButton;
    public final View secondaryButton;
    public final View deleteButton;
    public final View topActionButton;
    /** The native ad container, hidden while the label dialog is open and shown again after. */
    public final View overlay;
    /**
     * The same object as overlay and nativeContainer, so the ad frame has three names.
     */
    public final View panelView;

    /** The edited alarm; set by AlarmBindingCoroutine, read when the views are bound. */
    public AlarmDraft alarm;

    /**
     * Arguments arrive in the subclass's fixed order. Many share a type, TextView or
     * MaterialCheckBox, so swapping two of them still compiles yet wires the wrong view to a field
     * and to all its aliases.
     */
    protected AlarmCreationBinding(View root, TextView snoozeRow, TextView summaryText, TimePicker timePicker,
            TextView soundRow, TextView labelText, TextView vibrationRow, TextView modeText, SeekBar seekBar,
            TextView wallpaperRow, MaterialCheckBox fridayCheckBox, Flow switchedView, ImageView backButton,
            ImageView previewButton, MaterialCheckBox mondayCheckBox, FrameLayout nativeContainer,
            SwitchCompat toggleSwitch, ConstraintLayout rootLayout, MaterialCheckBox saturdayCheckBox,
            TextView saveButton, TextView typeText, MaterialCheckBox sundayCheckBox, MaterialCheckBox thursdayCheckBox,
            MaterialCheckBox tuesdayCheckBox, TextView statusText, TextView missionRow,
            MaterialCheckBox wednesdayCheckBox) {
        // ViewDataBinding takes the binding component, the root view and the number of observable
        // local fields. null means no component, and 1 is the single bound variable, alarm.
        super((Object) null, root, 1);
        this.snoozeRow = snoozeRow;
        this.summaryText = summaryText;
        this.timePicker = timePicker;
        this.soundRow = soundRow;
        this.labelText = labelText;
        this.vibrationRow = vibrationRow;
        this.modeText = modeText;
        this.seekBar = seekBar;
        this.wallpaperRow = wallpaperRow;
        this.fridayCheckBox = fridayCheckBox;
        this.switchedView = switchedView;
        this.backButton = backButton;
        this.previewButton = previewButton;
        this.mondayCheckBox = mondayCheckBox;
        this.nativeContainer = nativeContainer;
        this.toggleSwitch = toggleSwitch;
        this.rootLayout = rootLayout;
        this.saturdayCheckBox = saturdayCheckBox;
        this.saveButton = saveButton;
        this.typeText = typeText;
        this.sundayCheckBox = sundayCheckBox;
        this.thursdayCheckBox = thursdayCheckBox;
        this.tuesdayCheckBox = tuesdayCheckBox;
        this.statusText = statusText;
        this.missionRow = missionRow;
        this.wednesdayCheckBox = wednesdayCheckBox;
        // The pairs trace as follows: first and second are missionRow and typeText, third and
        // fourth soundRow and labelText, fifth and sixth vibrationRow and modeText, seventh and
        // eighth snoozeRow and summaryText. So each row is followed directly by its value text in
        // the numbering.
        this.firstOption = missionRow;
        this.secondOption = typeText;
        this.thirdOption = soundRow;
        this.fourthOption = labelText;
        this.fifthOption = vibrationRow;
        this.sixthOption = modeText;
        this.seventhOption = snoozeRow;
        this.eighthOption = summaryText;
        // primaryButton is backButton, secondaryButton is previewButton, deleteButton is
        // saveButton and topActionButton is wallpaperRow. Passing a different view for one of the
        // originals moves its alias with it.
        this.primaryButton = backButton;
        this.secondaryButton = previewButton;
        this.deleteButton = saveButton;
        this.topActionButton = wallpaperRow;
        // overlay and panelView both take nativeContainer, so a visibility change through either
        // name affects the ad frame that both refer to.
        this.overlay = nativeContainer;
        this.panelView = nativeContainer;
    }
}
