/*
 * Turns a difficulty slider position into a RecordType difficulty on the hosting parameter
 * activity, and sets that screen's title and subtitle to match. kind picks the host: 0 casts the
 * activity to MathParameterActivity and writes mathParams.difficulty, and any other value casts it
 * to MemoryParameterActivity and writes memoryParams.difficulty. Both branches load the same title
 * resource for a given level, while their subtitles differ. The slider value is compared exactly
 * with 0 to 4, so a fractional or out-of-range value leaves both the parameters and the text
 * unchanged.
 */
package app.paramsettings.listeners;

import kotlin.jvm.internal.Intrinsics;

import com.norsadex.sleep.activities.paramsettings.MathParameterActivity;
import com.norsadex.sleep.activities.paramsettings.MemoryParameterActivity;
import com.google.android.material.slider.Slider;

import app.alarm.task.RecordType;
import androidx.appcompat.app.AppCompatActivity;

public final class DifficultySliderListener implements Slider.OnChangeListener {

    /**
     * Host selector: 0 for the math screen, anything else for the memory screen. It must match the
     * activity's real class, or the cast in onValueChange throws ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public DifficultySliderListener(AppCompatActivity activity, int kind) {
        this.kind =kind;
        this.activity = activity;
    }

    // Slider positions 0..4 select the difficulty from very easy to very hard.
    public final void onValueChange(Slider source, float v, boolean fromUser) {

        RecordType veryHard = RecordType.VERY_HARD;
        RecordType hard = RecordType.HARD;
        RecordType normal = RecordType.NORMAL;
        RecordType easy = RecordType.EASY;
        RecordType veryEasy = RecordType.VERY_EASY;
        Slider slider = (Slider) source;
        switch (kind) {
            case 0:
                int i =MathParameterActivity.initMarker;
                // Throws ClassCastException if kind is 0 but the activity is not a
                // MathParameterActivity.
                MathParameterActivity mathActivity = (MathParameterActivity) activity;
                Intrinsics.checkNotNullParameter(mathActivity, "this$0");
                // Uses exact float comparison: v = 2.0 selects NORMAL below, while a value such as
                // 2.5 matches no branch and nothing is written.
                if(v == (0)){
                    // getClass() throws NullPointerException here when mathParams is null, before
                    // the difficulty field is assigned.
                    mathActivity.mathParams.getClass();
                    mathActivity.mathParams.difficulty = veryEasy;
                    // Title and subtitle are resolved through getString from resource ids; the
                    // memory branch reuses these same title ids for each level.
                    mathActivity.getBinding().title.setText(mathActivity.getString(2131952211));
                    mathActivity.getBinding().subtitle.setText(mathActivity.getString(2131951640));
                }
                else if(v == (1)){
                    mathActivity.getBinding().subtitle.setText(mathActivity.getString(2131951637));
                    mathActivity.mathParams.getClass();
                    mathActivity.mathParams.difficulty = easy;
                    mathActivity.getBinding().title.setText(mathActivity.getString(2131951819));
                }
                else if(v == (2)){
                    mathActivity.mathParams.getClass();
                    mathActivity.mathParams.difficulty = normal;
                    mathActivity.getBinding().title.setText(mathActivity.getString(2131952043));
                    mathActivity.getBinding().subtitle.setText(mathActivity.getString(2131951639));
                }
                else if(v == (3)){
                    mathActivity.getBinding().subtitle.setText(mathActivity.getString(2131951623));
                    mathActivity.mathParams.getClass();
                    mathActivity.mathParams.difficulty = hard;
                    mathActivity.getBinding().title.setText(mathActivity.getString(2131951855));
                }
                else{
                    // A value below 0 or above 4 reaches this test and fails it, so difficulty,
                    // title and subtitle keep their previous state.
                    if(v == (4)){
                        mathActivity.mathParams.getClass();
                        mathActivity.mathParams.difficulty = veryHard;
                        mathActivity.getBinding().title.setText(mathActivity.getString(2131952212));
                        mathActivity.getBinding().subtitle.setText(mathActivity.getString(2131951622));
                        return;
                    }

                }
                return;
            default:
                int i1 = MemoryParameterActivity.initMarker;
                // Reached for every kind other than 0, so a math activity passed with kind 1 fails
                // this cast.
                MemoryParameterActivity memoryActivity = (MemoryParameterActivity)activity;
                Intrinsics.checkNotNullParameter(memoryActivity, "this$0");
                if(v == (0)){
                    memoryActivity.memoryParams.getClass();
                    memoryActivity.memoryParams.difficulty = veryEasy;
                    memoryActivity.getBinding().title.setText(memoryActivity.getString(2131952211));
                    // Here the subtitle gets the resource id directly through
                    // TextView.setText(int), which looks up the string itself instead of calling
                    // getString first.
                    memoryActivity.getBinding().subtitle.setText(2131951631);
                }
                else if(v == (1)){
                    memoryActivity.getBinding().subtitle.setText(2131951632);
                    memoryActivity.memoryParams.getClass();
                    memoryActivity.memoryParams.difficulty = easy;
                    memoryActivity.getBinding().title.setText(memoryActivity.getString(2131951819));
                }
                else if(v == (2)){
                    memoryActivity.memoryParams.getClass();
                    memoryActivity.memoryParams.difficulty = normal;
                    memoryActivity.getBinding().title.setText(memoryActivity.getString(2131952043));
                    memoryActivity.getBinding().subtitle.setText(2131951636);
                }
                else if(v == (3)){
                    memoryActivity.getBinding().subtitle.setText(2131951638);
                    memoryActivity.memoryParams.getClass();
                    memoryActivity.memoryParams.difficulty = hard;
                    memoryActivity.getBinding().title.setText(memoryActivity.getString(2131951855));
                }
                else{
                    // As in the math branch, an unmatched value falls out of the if chain without
                    // touching memoryParams.
                    if(v == (4)){
                        memoryActivity.memoryParams.getClass();
                        memoryActivity.memoryParams.difficulty = veryHard;
                        memoryActivity.getBinding().title.setText(memoryActivity.getString(2131952212));
                        memoryActivity.getBinding().subtitle.setText(2131951641);
                    }

                }
                return;
        }
    }
}
