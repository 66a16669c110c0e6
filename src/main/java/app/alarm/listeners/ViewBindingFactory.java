/*
 * Builds a view binding for one screen, chosen by a kind number, each time invoke is called. The
 * constructor only stores kind and owner. invoke switches on kind, casts owner to the class that
 * branch expects, inflates that branch's layout and returns the matching binding object. Seven
 * branches hand the work to a binding class's static inflate. The others look up required children
 * by id in a fixed order, keep some for the binding's constructor, require the rest only to exist,
 * and throw NullPointerException naming the first id not found. No result is stored, so every call
 * creates a new view tree.
 */
package app.alarm.listeners;


import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.ClockAnimationBinding;
import app.binding.GalleryBinding;
import app.binding.ImageListBinding;
import app.binding.IntroBedSoundTimerBinding;
import app.binding.IntroBedTimeBinding;
import app.binding.IntroClockBinding;
import app.binding.IntroNewsPanelBinding;
import app.binding.IntroThemeBinding;
import app.binding.IntroWallpaperSetBinding;
import app.binding.LanguageBinding;
import app.binding.LoginFormBinding;
import app.binding.MemoryTileBinding;
import app.binding.MissionBinding;
import app.binding.MySleepBinding;
import app.binding.OptionsDialogBinding;
import app.binding.RecyclerListLinearBinding;
import app.binding.SettingsBinding;
import app.binding.SleepSoundSelectionBinding;
import app.binding.SliderPickerBinding;
import app.binding.SnoozeSelectionBinding;
import app.binding.SoundPickerBinding;
import app.binding.StepsCounterBinding;
import app.binding.ThemeSelectionBinding;
import app.binding.WebViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.norsadex.sleep.activities.AlarmActivity;
import com.norsadex.sleep.activities.LanguageActivity;
import com.norsadex.sleep.activities.MissionActivity;
import com.norsadex.sleep.activities.PreviewAlarmActivity;
import com.norsadex.sleep.activities.SnoozeSelectionActivity;
import com.norsadex.sleep.activities.SoundPickerActivity;
import com.norsadex.sleep.activities.ThemeSelectionActivity;
import com.norsadex.sleep.activities.TopNewsActivity;
import com.norsadex.sleep.activities.WallpaperSettingActivity;
import com.norsadex.sleep.activities.WebViewActivity;
import com.norsadex.sleep.activities.missions.AnswerMathActivity;
import com.norsadex.sleep.activities.missions.MemoryTileActivity;
import com.norsadex.sleep.activities.missions.StepsCounterActivity;
import com.norsadex.sleep.activities.paramsettings.MathParameterActivity;
import com.norsadex.sleep.activities.paramsettings.MemoryParameterActivity;
import com.norsadex.sleep.activities.paramsettings.ShakeParameterActivity;
import com.norsadex.sleep.activities.paramsettings.StepCountParamsActivity;
import com.norsadex.sleep.activities.paramsettings.TypingParameterActivity;
import com.norsadex.sleep.activities.sleepfunction.SleepSoundSelectionActivity;
import com.norsadex.sleep.fragments.MySleepFragment;
import com.norsadex.sleep.fragments.SettingsFragment;
import com.norsadex.sleep.intro.IntroBedSoundFragment;
import com.norsadex.sleep.intro.IntroBedSoundTimerFragment;
import com.norsadex.sleep.intro.IntroBedTimeFragment;
import com.norsadex.sleep.intro.IntroClockFragment;
import com.norsadex.sleep.intro.IntroNewsPanelFragment;
import com.norsadex.sleep.intro.IntroThemeFragment;
import com.norsadex.sleep.intro.IntroWallpaperSetFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Inflates the view binding of the screen selected by {@code kind}; {@code owner} is the
 * activity, fragment or context the layout is inflated for. A missing required view is
 * reported by the id of the first one not found.
 */
public final class ViewBindingFactory implements Function0 {
    /**
     * Selects the branch of invoke. Values 0 to 27 pick a specific case; any other value, negative
     * ones included, falls to the default branch, which expects an IntroWallpaperSetFragment
     * owner. The field is final, so one instance builds the same binding type on every call.
     */
    public final int kind;
    /**
     * Holds whatever the chosen branch needs: one of the activity or fragment classes, or a
     * Context for kind 19. The cast happens inside invoke, not here, so an owner of the wrong
     * class is detected only when invoke first runs, as a ClassCastException. A null owner passes
     * the cast and is stopped by the checkNotNullParameter call that follows it.
     */
    public final Object owner;

    /**
     * Stores both values without checking them. Whether kind and owner match is only tested later,
     * by the cast at the start of the chosen branch.
     */
    public ViewBindingFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Builds the IntroThemeBinding for kind 27 outside the switch, in the same way as the inline
     * cases. It makes five lookups. Only the RadioGroup goes to the binding. The three
     * RadioButtons and the TextView are checked and then dropped, so the layout must still contain
     * them even though IntroThemeBinding is built from the root and the group alone.
     */
    private final Object bindIntroTheme() {
        // The cast runs first, so an owner that is not an IntroThemeFragment fails with
        // ClassCastException before anything is inflated.
        final IntroThemeFragment this$0 = (IntroThemeFragment) this.owner;
        // The string is the parameter name put in the exception message. The call only guards
        // against a null owner, which the cast above lets through.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Inflating with a null parent and attachToRoot false returns the layout's root detached.
        // Whoever uses the binding must add that root to a window or container. Without a parent,
        // the root's own layout_ attributes from XML are not turned into layout params.
        View inflate = this$0.getLayoutInflater().inflate(2131558493, null, false);
        // i6 holds the id about to be checked and is overwritten just before each lookup. When a
        // check fails and control drops out of the nested ifs, it still names that view. Example:
        // if 2131362549 and 2131362551 are found but 2131362563 is not, i6 is 2131362563 when the
        // throw below runs, and 2131362574 is never searched.
        int i6 = 2131362549;
        // findChildViewById searches below the root and yields null when no descendant carries the
        // id. The result is cast to RadioButton before the null test, so a view of some other
        // class under this id raises ClassCastException instead of the missing-view error.
        if (((RadioButton) ViewBindings.findChildViewById(inflate, 2131362549)) != null) {
            i6 = 2131362551;
            if (((RadioButton) ViewBindings.findChildViewById(inflate, 2131362551)) != null) {
                i6 = 2131362563;
                if (((RadioButton) ViewBindings.findChildViewById(inflate, 2131362563)) != null) {
                    i6 = 2131362574;
                    // This is the only lookup in this method whose result is kept; it becomes the
                    // second constructor argument.
                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, 2131362574);
                    if (radioGroup != null) {
                        i6 = 2131362731;
                        // Last of the five checks. Reaching the return means every id was found.
                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131362731)) != null) {
                            // The root is cast to ConstraintLayout only here, after all lookups
                            // pass. A root of another type is therefore reported as
                            // ClassCastException only when no required view is missing.
                            return new IntroThemeBinding((ConstraintLayout) inflate, radioGroup);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into its full package:type/entry name for the
        // message. For an id these resources do not know, it throws Resources.NotFoundException
        // instead.
        String resourceName = inflate.getResources().getResourceName(i6);
        // Nothing here catches this exception, so it reaches whoever called invoke.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Dispatches on kind and returns the binding typed as Object, as the raw Function0 interface
     * requires. Every branch either returns a binding or throws. It throws ClassCastException for
     * a wrong owner, wrong root or wrong view type, the checkNotNullParameter exception for a null
     * owner, and NullPointerException naming the first missing view. Each call inflates again, so
     * two calls give two independent view trees.
     */
    @Override
    public final Object invoke() {
        // No branch falls through to the next, because each one ends in return or throw. Any value
        // outside 0 to 27 goes to default, so a wrong kind surfaces as a cast failure there rather
        // than as a separate error.
        switch (this.kind) {
            // Kinds 0 and 3 both yield a ClockAnimationBinding. They differ only in which activity
            // class the owner must be.
            case 0: {
                // this$0 is just the local name. The cast is what limits kind 0 to AlarmActivity
                // owners.
                final AlarmActivity this$0 = (AlarmActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The activity's own inflater is used, so the inflated views get that activity's
                // context and theme.
                LayoutInflater layoutInflater = this$0.getLayoutInflater();
                // The binding class's static inflate does the inflating and any view lookup, so
                // this branch has no tracking variable and no missing-view throw of its own.
                return ClockAnimationBinding.inflate(layoutInflater);
            }
            // A LanguageActivity owner yields a LanguageBinding. There are five lookups, and four
            // results are kept.
            case 1: {
                final LanguageActivity this$02 = (LanguageActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Detached inflation as in every other branch: the layout resource id goes to
                // inflate with no parent and attachToRoot false.
                View inflate = this$02.getLayoutInflater().inflate(2131558433, null, false);
                // The tracking variable starts at the first id, so a failure on the very first
                // lookup is still named correctly.
                int i6 = 2131361989;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131361989);
                if (textView != null) {
                    i6 = 2131362223;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362223);
                    if (imageView != null) {
                        // Unlike most branches, the root is cast before the remaining lookups. A
                        // root that is not a ConstraintLayout throws ClassCastException here even
                        // if 2131362433 or a later view is also missing. This only happens once
                        // the first two lookups have succeeded.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        i6 = 2131362433;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362433);
                        if (frameLayout != null) {
                            i6 = 2131362596;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362596);
                            if (recyclerView != null) {
                                i6 = 2131362835;
                                // 2131362835 only has to exist; it is not passed to
                                // LanguageBinding.
                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131362835)) != null) {
                                    // Root first, then the four kept views in the order they were
                                    // looked up.
                                    return new LanguageBinding(constraintLayout, textView, imageView, frameLayout, recyclerView);
                                }
                            }
                        }
                    }
                }
                // Reached from any failed check in this branch. i6 then holds the id whose lookup
                // returned null.
                String resourceName = inflate.getResources().getResourceName(i6);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // A MissionActivity owner yields a MissionBinding. All nine lookups are kept; this
            // branch has no presence-only checks.
            case 2: {
                final MissionActivity this$03 = (MissionActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                View inflate2 = this$03.getLayoutInflater().inflate(2131558437, null, false);
                int i7 = 2131361950;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate2, 2131361950);
                if (frameLayout2 != null) {
                    i7 = 2131362244;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate2, 2131362244);
                    if (imageView2 != null) {
                        // The root is cast after the FrameLayout and ImageView are found but
                        // before the RadioGroup lookup. As in kind 1, a wrong root type therefore
                        // takes precedence over any later missing view.
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate2;
                        i7 = 2131362535;
                        // The group and the six RadioButtons are looked up separately. Each button
                        // is found by its own id anywhere under the root, not through the group.
                        RadioGroup radioGroup2 = (RadioGroup) ViewBindings.findChildViewById(inflate2, 2131362535);
                        if (radioGroup2 != null) {
                            i7 = 2131362553;
                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate2, 2131362553);
                            if (radioButton != null) {
                                i7 = 2131362554;
                                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate2, 2131362554);
                                if (radioButton2 != null) {
                                    i7 = 2131362557;
                                    RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(inflate2, 2131362557);
                                    if (radioButton3 != null) {
                                        i7 = 2131362560;
                                        RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(inflate2, 2131362560);
                                        if (radioButton4 != null) {
                                            i7 = 2131362562;
                                            RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(inflate2, 2131362562);
                                            if (radioButton5 != null) {
                                                i7 = 2131362564;
                                                RadioButton radioButton6 = (RadioButton) ViewBindings.findChildViewById(inflate2, 2131362564);
                                                if (radioButton6 != null) {
                                                    // Ten arguments: the root, the frame and image found
                                                    // first, the group, then the six buttons in
                                                    // ascending id order.
                                                    return new MissionBinding(constraintLayout2, frameLayout2, imageView2, radioGroup2, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // i7 names the first of the nine ids that was not found.
                String resourceName2 = inflate2.getResources().getResourceName(i7);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
            // Same result type as kind 0, but the owner must be a PreviewAlarmActivity.
            case 3: {
                final PreviewAlarmActivity this$04 = (PreviewAlarmActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // The preview activity's inflater, not the alarm activity's, supplies the context
                // for the inflated clock views.
                LayoutInflater layoutInflater2 = this$04.getLayoutInflater();
                return ClockAnimationBinding.inflate(layoutInflater2);
            }
            // A SnoozeSelectionActivity owner yields a SnoozeSelectionBinding. This branch makes
            // 25 lookups, second only to kind 21's 29. Nine are kept and sixteen are presence-only
            // checks.
            case 4: {
                final SnoozeSelectionActivity this$05 = (SnoozeSelectionActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                View inflate3 = this$05.getLayoutInflater().inflate(2131558441, null, false);
                int i8 = 2131361912;
                // The ScrollView and the four RadioButtons after it only need to exist. If any is
                // removed from the layout, this branch throws, even though SnoozeSelectionBinding
                // never receives it.
                if (((ScrollView) ViewBindings.findChildViewById(inflate3, 2131361912)) != null) {
                    i8 = 2131362062;
                    if (((RadioButton) ViewBindings.findChildViewById(inflate3, 2131362062)) != null) {
                        i8 = 2131362063;
                        if (((RadioButton) ViewBindings.findChildViewById(inflate3, 2131362063)) != null) {
                            i8 = 2131362134;
                            if (((RadioButton) ViewBindings.findChildViewById(inflate3, 2131362134)) != null) {
                                i8 = 2131362144;
                                if (((RadioButton) ViewBindings.findChildViewById(inflate3, 2131362144)) != null) {
                                    i8 = 2131362230;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate3, 2131362230);
                                    if (imageView3 != null) {
                                        i8 = 2131362269;
                                        // Group is the ConstraintLayout helper class. Both groups,
                                        // 2131362269 and 2131362396, are kept for the binding.
                                        Group group = (Group) ViewBindings.findChildViewById(inflate3, 2131362269);
                                        if (group != null) {
                                            i8 = 2131362396;
                                            Group group2 = (Group) ViewBindings.findChildViewById(inflate3, 2131362396);
                                            if (group2 != null) {
                                                i8 = 2131362433;
                                                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate3, 2131362433);
                                                if (frameLayout3 != null) {
                                                    i8 = 2131362472;
                                                    // NumberPicker here is the com.shawnlin class
                                                    // imported above, not android.widget.NumberPicker. A
                                                    // platform picker under this id would fail the cast.
                                                    NumberPicker numberPicker = (NumberPicker) ViewBindings.findChildViewById(inflate3, 2131362472);
                                                    if (numberPicker != null) {
                                                        i8 = 2131362473;
                                                        NumberPicker numberPicker2 = (NumberPicker) ViewBindings.findChildViewById(inflate3, 2131362473);
                                                        if (numberPicker2 != null) {
                                                            i8 = 2131362484;
                                                            if (((RadioButton) ViewBindings.findChildViewById(inflate3, 2131362484)) != null) {
                                                                i8 = 2131362662;
                                                                // Two RadioGroups, 2131362662 and 2131362666, are
                                                                // kept. The buttons with ids between them,
                                                                // 2131362663 to 2131362665, are only checked.
                                                                RadioGroup radioGroup3 = (RadioGroup) ViewBindings.findChildViewById(inflate3, 2131362662);
                                                                if (radioGroup3 != null) {
                                                                    i8 = 2131362663;
                                                                    if (((RadioButton) ViewBindings.findChildViewById(inflate3, 2131362663)) != null) {
                                                                        i8 = 2131362664;
                                                                        if (((RadioButton) ViewBindings.findChildViewById(inflate3, 2131362664)) != null) {
                                                                            i8 = 2131362665;
                                                                            if (((RadioButton) ViewBindings.findChildViewById(inflate3, 2131362665)) != null) {
                                                                                i8 = 2131362666;
                                                                                RadioGroup radioGroup4 = (RadioGroup) ViewBindings.findChildViewById(inflate3, 2131362666);
                                                                                if (radioGroup4 != null) {
                                                                                    i8 = 2131362667;
                                                                                    // The SwitchCompat is the last view kept. Every
                                                                                    // lookup after it is a presence-only check.
                                                                                    SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate3, 2131362667);
                                                                                    if (switchCompat != null) {
                                                                                        i8 = 2131362720;
                                                                                        if (((RadioButton) ViewBindings.findChildViewById(inflate3, 2131362720)) != null) {
                                                                                            i8 = 2131362746;
                                                                                            if (((RadioButton) ViewBindings.findChildViewById(inflate3, 2131362746)) != null) {
                                                                                                i8 = 2131362842;
                                                                                                // The checks leave ascending id order here:
                                                                                                // 2131362842 is tested before 2131362809. If both
                                                                                                // are missing, the message names 2131362842.
                                                                                                // Reordering these checks changes which id a failure
                                                                                                // reports, not whether it fails.
                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate3, 2131362842)) != null) {
                                                                                                    i8 = 2131362809;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate3, 2131362809)) != null) {
                                                                                                        i8 = 2131362812;
                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate3, 2131362812)) != null) {
                                                                                                            i8 = 2131362814;
                                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate3, 2131362814)) != null) {
                                                                                                                i8 = 2131362828;
                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate3, 2131362828)) != null) {
                                                                                                                    // Root first, then the nine kept views in lookup
                                                                                                                    // order. None of the sixteen presence-only views is
                                                                                                                    // passed on.
                                                                                                                    return new SnoozeSelectionBinding((ConstraintLayout) inflate3, imageView3, group, group2, frameLayout3, numberPicker, numberPicker2, radioGroup3, radioGroup4, switchCompat);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // i8 holds whichever of the 25 ids failed first in the order above.
                String resourceName3 = inflate3.getResources().getResourceName(i8);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            }
            // A SoundPickerActivity owner yields a SoundPickerBinding. Four of the five lookups
            // are kept.
            case 5: {
                final SoundPickerActivity this$06 = (SoundPickerActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                View inflate4 = this$06.getLayoutInflater().inflate(2131558442, null, false);
                int i9 = 2131362223;
                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate4, 2131362223);
                if (imageView4 != null) {
                    i9 = 2131362433;
                    FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate4, 2131362433);
                    if (frameLayout4 != null) {
                        i9 = 2131362704;
                        // The TabLayout and the ViewPager2 are handed over as separate views;
                        // nothing in this branch links the tabs to the pager.
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate4, 2131362704);
                        if (tabLayout != null) {
                            i9 = 2131362835;
                            // 2131362835 is required here as in kinds 1 and 6, and is never kept
                            // in any of them.
                            if (((TextView) ViewBindings.findChildViewById(inflate4, 2131362835)) != null) {
                                i9 = 2131362860;
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate4, 2131362860);
                                if (viewPager2 != null) {
                                    // Root first, then image, frame, tabs and pager in lookup
                                    // order.
                                    return new SoundPickerBinding((ConstraintLayout) inflate4, imageView4, frameLayout4, tabLayout, viewPager2);
                                }
                            }
                        }
                    }
                }
                String resourceName4 = inflate4.getResources().getResourceName(i9);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
            }
            // A ThemeSelectionActivity owner yields a ThemeSelectionBinding. The branch checks
            // 2131362549, 2131362551, 2131362563 and 2131362574, the same ids bindIntroTheme
            // checks, but here the three RadioButtons are kept as well as the group.
            case 6: {
                final ThemeSelectionActivity this$07 = (ThemeSelectionActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                View inflate5 = this$07.getLayoutInflater().inflate(2131558445, null, false);
                int i10 = 2131362223;
                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate5, 2131362223);
                if (imageView5 != null) {
                    i10 = 2131362433;
                    FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(inflate5, 2131362433);
                    if (frameLayout5 != null) {
                        i10 = 2131362549;
                        RadioButton radioButton9 = (RadioButton) ViewBindings.findChildViewById(inflate5, 2131362549);
                        if (radioButton9 != null) {
                            i10 = 2131362551;
                            RadioButton radioButton10 = (RadioButton) ViewBindings.findChildViewById(inflate5, 2131362551);
                            if (radioButton10 != null) {
                                i10 = 2131362563;
                                RadioButton radioButton11 = (RadioButton) ViewBindings.findChildViewById(inflate5, 2131362563);
                                if (radioButton11 != null) {
                                    i10 = 2131362574;
                                    RadioGroup radioGroup5 = (RadioGroup) ViewBindings.findChildViewById(inflate5, 2131362574);
                                    if (radioGroup5 != null) {
                                        i10 = 2131362602;
                                        // 2131362602 is kept as a TextView here, and kind 8 also
                                        // keeps a TextView under this id.
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate5, 2131362602);
                                        if (textView2 != null) {
                                            i10 = 2131362835;
                                            if (((TextView) ViewBindings.findChildViewById(inflate5, 2131362835)) != null) {
                                                // Eight arguments: root, image, frame, the three
                                                // buttons, the group and the TextView. Only the
                                                // final check, 2131362835, is dropped.
                                                return new ThemeSelectionBinding((ConstraintLayout) inflate5, imageView5, frameLayout5, radioButton9, radioButton10, radioButton11, radioGroup5, textView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // i10 names the first of the eight ids that was not found.
                String resourceName5 = inflate5.getResources().getResourceName(i10);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
            }
            // A TopNewsActivity owner yields an ImageListBinding from just three lookups, the last
            // of which is presence-only.
            case 7: {
                final TopNewsActivity this$08 = (TopNewsActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                View inflate6 = this$08.getLayoutInflater().inflate(2131558446, null, false);
                int i11 = 2131362230;
                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate6, 2131362230);
                if (imageView6 != null) {
                    // The root is cast once the ImageView is found and before the RecyclerView is
                    // searched. A wrong root type therefore wins over a missing 2131362598 or
                    // 2131362809.
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate6;
                    i11 = 2131362598;
                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate6, 2131362598);
                    if (recyclerView2 != null) {
                        i11 = 2131362809;
                        if (((TextView) ViewBindings.findChildViewById(inflate6, 2131362809)) != null) {
                            // The RecyclerView comes with no adapter or layout manager from this
                            // branch.
                            return new ImageListBinding(constraintLayout3, imageView6, recyclerView2);
                        }
                    }
                }
                // i11 holds one of the three ids, whichever failed first.
                String resourceName6 = inflate6.getResources().getResourceName(i11);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
            }
            // A WallpaperSettingActivity owner yields a GalleryBinding. Of nine lookups, six are
            // kept. A nested ConstraintLayout and two TextViews are only checked.
            case 8: {
                final WallpaperSettingActivity this$09 = (WallpaperSettingActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                View inflate7 = this$09.getLayoutInflater().inflate(2131558429, null, false);
                int i12 = 2131361950;
                FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(inflate7, 2131361950);
                if (frameLayout6 != null) {
                    i12 = 2131361963;
                    // This ConstraintLayout is a child found by id, separate from the root cast
                    // when the binding is built. It must exist but is dropped.
                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate7, 2131361963)) != null) {
                        i12 = 2131362221;
                        // ShapeableImageView is the Material Components class. A plain ImageView
                        // under this id would fail the cast.
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate7, 2131362221);
                        if (shapeableImageView != null) {
                            i12 = 2131362244;
                            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate7, 2131362244);
                            if (imageView7 != null) {
                                i12 = 2131362602;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate7, 2131362602);
                                if (textView3 != null) {
                                    i12 = 2131362627;
                                    ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(inflate7, 2131362627);
                                    if (shapeableImageView2 != null) {
                                        i12 = 2131362834;
                                        // 2131362834 and 2131362835 are presence-only checks here.
                                        // The default branch checks 2131362834 in the same way.
                                        if (((TextView) ViewBindings.findChildViewById(inflate7, 2131362834)) != null) {
                                            i12 = 2131362835;
                                            if (((TextView) ViewBindings.findChildViewById(inflate7, 2131362835)) != null) {
                                                i12 = 2131362869;
                                                RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(inflate7, 2131362869);
                                                if (recyclerView3 != null) {
                                                    // Root first, then the six kept views in lookup
                                                    // order.
                                                    return new GalleryBinding((ConstraintLayout) inflate7, frameLayout6, shapeableImageView, imageView7, textView3, shapeableImageView2, recyclerView3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // i12 names whichever of the nine ids was missing first.
                String resourceName7 = inflate7.getResources().getResourceName(i12);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
            }
            // A WebViewActivity owner yields a WebViewBinding. With one required view, the branch
            // has no tracking variable and names 2131362870 directly in both the lookup and the
            // error.
            case 9: {
                final WebViewActivity this$010 = (WebViewActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                View inflate8 = this$010.getLayoutInflater().inflate(2131558448, null, false);
                // If the layout holds a non-WebView under this id, the cast throws
                // ClassCastException.
                WebView webView = (WebView) ViewBindings.findChildViewById(inflate8, 2131362870);
                if (webView != null) {
                    // The WebView is passed as it was inflated; no settings are changed here.
                    return new WebViewBinding((ConstraintLayout) inflate8, webView);
                }
                // Only one id can be missing, so it is used as a constant rather than tracked.
                String resourceName8 = inflate8.getResources().getResourceName(2131362870);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName8));
            }
            // An AnswerMathActivity owner yields a LoginFormBinding. Of 21 lookups, 12 are
            // presence-only, including ten AppCompatButtons with consecutive ids from 2131361976
            // to 2131361985 that the binding never receives.
            case 10: {
                final AnswerMathActivity this$011 = (AnswerMathActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                View inflate9 = this$011.getLayoutInflater().inflate(2131558430, null, false);
                int i13 = 2131361933;
                // The EditText is checked and kept first, so a missing input field is reported
                // before any of the buttons.
                EditText editText = (EditText) ViewBindings.findChildViewById(inflate9, 2131361933);
                if (editText != null) {
                    i13 = 2131361976;
                    // The first of the ten buttons that must exist. They are tested one by one in
                    // id order, and the first absent one is reported.
                    if (((AppCompatButton) ViewBindings.findChildViewById(inflate9, 2131361976)) != null) {
                        i13 = 2131361977;
                        if (((AppCompatButton) ViewBindings.findChildViewById(inflate9, 2131361977)) != null) {
                            i13 = 2131361978;
                            if (((AppCompatButton) ViewBindings.findChildViewById(inflate9, 2131361978)) != null) {
                                i13 = 2131361979;
                                if (((AppCompatButton) ViewBindings.findChildViewById(inflate9, 2131361979)) != null) {
                                    i13 = 2131361980;
                                    if (((AppCompatButton) ViewBindings.findChildViewById(inflate9, 2131361980)) != null) {
                                        i13 = 2131361981;
                                        if (((AppCompatButton) ViewBindings.findChildViewById(inflate9, 2131361981)) != null) {
                                            i13 = 2131361982;
                                            if (((AppCompatButton) ViewBindings.findChildViewById(inflate9, 2131361982)) != null) {
                                                i13 = 2131361983;
                                                if (((AppCompatButton) ViewBindings.findChildViewById(inflate9, 2131361983)) != null) {
                                                    i13 = 2131361984;
                                                    if (((AppCompatButton) ViewBindings.findChildViewById(inflate9, 2131361984)) != null) {
                                                        i13 = 2131361985;
                                                        if (((AppCompatButton) ViewBindings.findChildViewById(inflate9, 2131361985)) != null) {
                                                            i13 = 2131361990;
                                                            // Two AppCompatImageViews, 2131361990 and
                                                            // 2131361992, are kept in that order.
                                                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate9, 2131361990);
                                                            if (appCompatImageView != null) {
                                                                i13 = 2131361992;
                                                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate9, 2131361992);
                                                                if (appCompatImageView2 != null) {
                                                                    i13 = 2131362126;
                                                                    // 2131362126 is looked up before 2131362125, and the
                                                                    // binding receives them in that same order. If both
                                                                    // are missing, the message names 2131362126.
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate9, 2131362126);
                                                                    if (textView4 != null) {
                                                                        i13 = 2131362125;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate9, 2131362125);
                                                                        if (textView5 != null) {
                                                                            i13 = 2131362183;
                                                                            // ProgressBar 2131362183 and ImageView 2131362244
                                                                            // are also required by kinds 11 and 12, as are
                                                                            // 2131362281, 2131362398 and 2131362816 further
                                                                            // down.
                                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate9, 2131362183);
                                                                            if (progressBar != null) {
                                                                                i13 = 2131362244;
                                                                                ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate9, 2131362244);
                                                                                if (imageView8 != null) {
                                                                                    i13 = 2131362281;
                                                                                    // The RelativeLayout and the LinearLayout after it
                                                                                    // are only checked for presence.
                                                                                    if (((RelativeLayout) ViewBindings.findChildViewById(inflate9, 2131362281)) != null) {
                                                                                        i13 = 2131362283;
                                                                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate9, 2131362283)) != null) {
                                                                                            // The root is cast only after eighteen lookups have
                                                                                            // passed, just before the last two. A wrong root
                                                                                            // type is reported ahead of a missing 2131362398 or
                                                                                            // 2131362816.
                                                                                            ConstraintLayout constraintLayout5 = (ConstraintLayout) inflate9;
                                                                                            i13 = 2131362398;
                                                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate9, 2131362398);
                                                                                            if (linearLayout != null) {
                                                                                                i13 = 2131362816;
                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate9, 2131362816);
                                                                                                if (textView6 != null) {
                                                                                                    // Ten arguments: root, the EditText, the two image
                                                                                                    // views, the two TextViews, the progress bar, the
                                                                                                    // image, the LinearLayout 2131362398 and the final
                                                                                                    // TextView.
                                                                                                    return new LoginFormBinding(constraintLayout5, editText, appCompatImageView, appCompatImageView2, textView4, textView5, progressBar, imageView8, linearLayout, textView6);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // i13 holds whichever of the 21 ids failed first.
                String resourceName9 = inflate9.getResources().getResourceName(i13);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName9));
            }
            // A MemoryTileActivity owner yields a MemoryTileBinding. Of nine lookups, eight are
            // kept; only RelativeLayout 2131362281 is presence-only.
            case 11: {
                final MemoryTileActivity this$012 = (MemoryTileActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                View inflate10 = this$012.getLayoutInflater().inflate(2131558436, null, false);
                int i14 = 2131362167;
                // GridLayout is android.widget.GridLayout, the imported class. The androidx
                // GridLayout would not pass this cast.
                GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(inflate10, 2131362167);
                if (gridLayout != null) {
                    i14 = 2131362183;
                    ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate10, 2131362183);
                    if (progressBar2 != null) {
                        i14 = 2131362244;
                        ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(inflate10, 2131362244);
                        if (imageView9 != null) {
                            i14 = 2131362261;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate10, 2131362261);
                            if (linearLayout2 != null) {
                                i14 = 2131362281;
                                if (((RelativeLayout) ViewBindings.findChildViewById(inflate10, 2131362281)) != null) {
                                    // The root is cast after the RelativeLayout check and before
                                    // the last four lookups, which run only on a ConstraintLayout
                                    // root.
                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) inflate10;
                                    i14 = 2131362398;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate10, 2131362398);
                                    if (linearLayout3 != null) {
                                        i14 = 2131362592;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate10, 2131362592);
                                        if (textView7 != null) {
                                            i14 = 2131362761;
                                            // 2131362761 is kept here as a TextView, while kind 12
                                            // only checks it.
                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate10, 2131362761);
                                            if (textView8 != null) {
                                                i14 = 2131362816;
                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate10, 2131362816);
                                                if (textView9 != null) {
                                                    // Root first, then the eight kept views in lookup
                                                    // order.
                                                    return new MemoryTileBinding(constraintLayout6, gridLayout, progressBar2, imageView9, linearLayout2, linearLayout3, textView7, textView8, textView9);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // i14 names whichever of the nine ids was missing first.
                String resourceName10 = inflate10.getResources().getResourceName(i14);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName10));
            }
            // A StepsCounterActivity owner yields a StepsCounterBinding. Of eleven lookups, eight
            // are kept.
            case 12: {
                final StepsCounterActivity this$013 = (StepsCounterActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$013, "this$0");
                View inflate11 = this$013.getLayoutInflater().inflate(2131558444, null, false);
                int i15 = 2131362183;
                ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(inflate11, 2131362183);
                if (progressBar3 != null) {
                    i15 = 2131362244;
                    ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(inflate11, 2131362244);
                    if (imageView10 != null) {
                        i15 = 2131362281;
                        // As in kinds 10 and 11, RelativeLayout 2131362281 must exist but is not
                        // passed on.
                        if (((RelativeLayout) ViewBindings.findChildViewById(inflate11, 2131362281)) != null) {
                            i15 = 2131362284;
                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate11, 2131362284);
                            if (linearLayout4 != null) {
                                // The root cast sits after four lookups, so a wrong root type
                                // takes precedence over a missing view from 2131362398 onward.
                                ConstraintLayout constraintLayout7 = (ConstraintLayout) inflate11;
                                i15 = 2131362398;
                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate11, 2131362398);
                                if (linearLayout5 != null) {
                                    i15 = 2131362589;
                                    // 2131362589 is a RelativeLayout that is kept, unlike
                                    // 2131362281 just above.
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate11, 2131362589);
                                    if (relativeLayout != null) {
                                        i15 = 2131362689;
                                        // The only button this branch keeps, as an
                                        // AppCompatButton.
                                        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate11, 2131362689);
                                        if (appCompatButton != null) {
                                            i15 = 2131362761;
                                            // 2131362761 and 2131362844 are presence-only here,
                                            // between the kept views around them.
                                            if (((TextView) ViewBindings.findChildViewById(inflate11, 2131362761)) != null) {
                                                i15 = 2131362816;
                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate11, 2131362816);
                                                if (textView10 != null) {
                                                    i15 = 2131362844;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate11, 2131362844)) != null) {
                                                        i15 = 2131362847;
                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate11, 2131362847);
                                                        if (textView11 != null) {
                                                            // Root first, then the eight kept views in lookup
                                                            // order.
                                                            return new StepsCounterBinding(constraintLayout7, progressBar3, imageView10, linearLayout4, linearLayout5, relativeLayout, appCompatButton, textView10, textView11);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // i15 names whichever of the eleven ids failed first.
                String resourceName11 = inflate11.getResources().getResourceName(i15);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName11));
            }
            // Kinds 13 to 17 all return a SliderPickerBinding from its static inflate. They differ
            // only in which parameter activity the owner must be, so the cast is the only check
            // made in these branches.
            case 13: {
                final MathParameterActivity this$014 = (MathParameterActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$014, "this$0");
                LayoutInflater layoutInflater3 = this$014.getLayoutInflater();
                return SliderPickerBinding.inflate(layoutInflater3);
            }
            // Same binding as kind 13; only a MemoryParameterActivity owner passes the cast.
            case 14: {
                final MemoryParameterActivity this$015 = (MemoryParameterActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$015, "this$0");
                LayoutInflater layoutInflater4 = this$015.getLayoutInflater();
                return SliderPickerBinding.inflate(layoutInflater4);
            }
            // Same binding as kind 13; only a ShakeParameterActivity owner passes the cast.
            case 15: {
                final ShakeParameterActivity this$016 = (ShakeParameterActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$016, "this$0");
                LayoutInflater layoutInflater5 = this$016.getLayoutInflater();
                return SliderPickerBinding.inflate(layoutInflater5);
            }
            // Same binding as kind 13; only a StepCountParamsActivity owner passes the cast.
            case 16: {
                final StepCountParamsActivity this$017 = (StepCountParamsActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$017, "this$0");
                LayoutInflater layoutInflater6 = this$017.getLayoutInflater();
                return SliderPickerBinding.inflate(layoutInflater6);
            }
            // Same binding as kind 13; only a TypingParameterActivity owner passes the cast.
            case 17: {
                final TypingParameterActivity this$018 = (TypingParameterActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$018, "this$0");
                LayoutInflater layoutInflater7 = this$018.getLayoutInflater();
                return SliderPickerBinding.inflate(layoutInflater7);
            }
            // A SleepSoundSelectionActivity owner yields a SleepSoundSelectionBinding. Of nine
            // lookups, six are kept.
            case 18: {
                final SleepSoundSelectionActivity this$019 = (SleepSoundSelectionActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$019, "this$0");
                View inflate12 = this$019.getLayoutInflater().inflate(2131558440, null, false);
                int i16 = 2131361950;
                FrameLayout frameLayout7 = (FrameLayout) ViewBindings.findChildViewById(inflate12, 2131361950);
                if (frameLayout7 != null) {
                    i16 = 2131362148;
                    // Two ImageViews, 2131362148 and 2131362230, are kept in that order.
                    ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(inflate12, 2131362148);
                    if (imageView11 != null) {
                        i16 = 2131362230;
                        ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(inflate12, 2131362230);
                        if (imageView12 != null) {
                            i16 = 2131362597;
                            RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(inflate12, 2131362597);
                            if (recyclerView4 != null) {
                                i16 = 2131362669;
                                // Looked up as a plain View, so any view class under 2131362669 is
                                // accepted and no cast can fail for it.
                                View titleView = ViewBindings.findChildViewById(inflate12, 2131362669);
                                if (titleView != null) {
                                    i16 = 2131362703;
                                    // In this layout 2131362703 only has to be an ImageView. Kind
                                    // 20 expects a SwitchCompat under the same id, which works
                                    // because each branch inflates a different layout.
                                    if (((ImageView) ViewBindings.findChildViewById(inflate12, 2131362703)) != null) {
                                        i16 = 2131362797;
                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate12, 2131362797);
                                        if (textView12 != null) {
                                            i16 = 2131362798;
                                            if (((TextView) ViewBindings.findChildViewById(inflate12, 2131362798)) != null) {
                                                i16 = 2131362809;
                                                if (((TextView) ViewBindings.findChildViewById(inflate12, 2131362809)) != null) {
                                                    // Root first, then the six kept views. The generic
                                                    // View is passed as it was found.
                                                    return new SleepSoundSelectionBinding((ConstraintLayout) inflate12, frameLayout7, imageView11, imageView12, recyclerView4, titleView, textView12);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // i16 names whichever of the nine ids failed first.
                String resourceName12 = inflate12.getResources().getResourceName(i16);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName12));
            }
            // Kind 19 is the only branch whose owner is a plain Context rather than an activity or
            // fragment. It yields an OptionsDialogBinding.
            case 19: {
                final Context $context = (Context) this.owner;
                // The message names $context if the owner is null.
                Intrinsics.checkNotNullParameter($context, "$context");
                // LayoutInflater.from takes its inflater from the given Context, so the views are
                // styled by whatever theme that Context carries.
                View inflate13 = LayoutInflater.from($context).inflate(2131558533, null, false);
                int i17 = 2131362270;
                // A plain View is enough for 2131362270, so any view class under that id is
                // accepted.
                View dividerView = ViewBindings.findChildViewById(inflate13, 2131362270);
                if (dividerView != null) {
                    i17 = 2131362547;
                    // Six RadioButtons, with ids from 2131362547 to 2131362566, are each required
                    // and kept. They are found by their own ids rather than through the group.
                    RadioButton radioButton12 = (RadioButton) ViewBindings.findChildViewById(inflate13, 2131362547);
                    if (radioButton12 != null) {
                        i17 = 2131362550;
                        RadioButton radioButton13 = (RadioButton) ViewBindings.findChildViewById(inflate13, 2131362550);
                        if (radioButton13 != null) {
                            i17 = 2131362552;
                            RadioButton radioButton14 = (RadioButton) ViewBindings.findChildViewById(inflate13, 2131362552);
                            if (radioButton14 != null) {
                                i17 = 2131362556;
                                RadioButton radioButton15 = (RadioButton) ViewBindings.findChildViewById(inflate13, 2131362556);
                                if (radioButton15 != null) {
                                    i17 = 2131362561;
                                    RadioButton radioButton16 = (RadioButton) ViewBindings.findChildViewById(inflate13, 2131362561);
                                    if (radioButton16 != null) {
                                        i17 = 2131362566;
                                        RadioButton radioButton17 = (RadioButton) ViewBindings.findChildViewById(inflate13, 2131362566);
                                        if (radioButton17 != null) {
                                            i17 = 2131362582;
                                            RadioGroup radioGroup6 = (RadioGroup) ViewBindings.findChildViewById(inflate13, 2131362582);
                                            if (radioGroup6 != null) {
                                                i17 = 2131362603;
                                                // The AppCompatButton is kept. Only the TextView
                                                // after it is a presence-only check.
                                                AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate13, 2131362603);
                                                if (appCompatButton2 != null) {
                                                    i17 = 2131362731;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate13, 2131362731)) != null) {
                                                        // Ten arguments: root, the View, the six buttons in
                                                        // lookup order, the group and the button.
                                                        return new OptionsDialogBinding((ConstraintLayout) inflate13, dividerView, radioButton12, radioButton13, radioButton14, radioButton15, radioButton16, radioButton17, radioGroup6, appCompatButton2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // i17 names whichever of the ten ids failed first.
                String resourceName13 = inflate13.getResources().getResourceName(i17);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName13));
            }
            // A MySleepFragment owner yields a MySleepBinding. Of 14 lookups, ten are kept.
            case 20: {
                final MySleepFragment this$020 = (MySleepFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$020, "this$0");
                // A fragment's getLayoutInflater needs the fragment attached to its host; invoking
                // this branch earlier makes that call throw before any lookup.
                View inflate14 = this$020.getLayoutInflater().inflate(2131558501, null, false);
                int i18 = 2131361955;
                // 2131361955, 2131362118 and 2131362522 are looked up as plain Views and accept
                // any view class.
                View backgroundView = ViewBindings.findChildViewById(inflate14, 2131361955);
                if (backgroundView != null) {
                    i18 = 2131361994;
                    TextView textView13 = (TextView) ViewBindings.findChildViewById(inflate14, 2131361994);
                    if (textView13 != null) {
                        i18 = 2131362118;
                        View soundButtonView = ViewBindings.findChildViewById(inflate14, 2131362118);
                        if (soundButtonView != null) {
                            i18 = 2131362226;
                            if (((ImageView) ViewBindings.findChildViewById(inflate14, 2131362226)) != null) {
                                i18 = 2131362237;
                                ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(inflate14, 2131362237);
                                if (imageView13 != null) {
                                    i18 = 2131362241;
                                    ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewBindings.findChildViewById(inflate14, 2131362241);
                                    if (shapeableImageView3 != null) {
                                        i18 = 2131362522;
                                        View functionButtonView = ViewBindings.findChildViewById(inflate14, 2131362522);
                                        if (functionButtonView != null) {
                                            i18 = 2131362703;
                                            // Here 2131362703 must be a SwitchCompat, unlike in
                                            // kind 18.
                                            SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings.findChildViewById(inflate14, 2131362703);
                                            if (switchCompat2 != null) {
                                                i18 = 2131362839;
                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate14, 2131362839);
                                                if (textView14 != null) {
                                                    i18 = 2131362798;
                                                    // 2131362839 is kept and checked before the
                                                    // presence-only 2131362798, 2131362804 and
                                                    // 2131362827. So the order is not by id, and
                                                    // 2131362839 is reported first if several are
                                                    // missing.
                                                    if (((TextView) ViewBindings.findChildViewById(inflate14, 2131362798)) != null) {
                                                        i18 = 2131362804;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate14, 2131362804)) != null) {
                                                            i18 = 2131362827;
                                                            if (((TextView) ViewBindings.findChildViewById(inflate14, 2131362827)) != null) {
                                                                i18 = 2131362830;
                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate14, 2131362830);
                                                                if (textView15 != null) {
                                                                    i18 = 2131362831;
                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(inflate14, 2131362831);
                                                                    if (textView16 != null) {
                                                                        // Eleven arguments: root, then the ten kept views in
                                                                        // lookup order, the three plain Views among them.
                                                                        return new MySleepBinding((ConstraintLayout) inflate14, backgroundView, textView13, soundButtonView, imageView13, shapeableImageView3, functionButtonView, switchCompat2, textView14, textView15, textView16);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // i18 holds whichever of the 14 ids failed first.
                String resourceName14 = inflate14.getResources().getResourceName(i18);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName14));
            }
            // A SettingsFragment owner yields a SettingsBinding. This branch has the longest
            // chain, 29 lookups, of which 16 are kept and 13 only checked.
            case 21: {
                final SettingsFragment this$021 = (SettingsFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$021, "this$0");
                View inflate15 = this$021.getLayoutInflater().inflate(2131558503, null, false);
                int i19 = 2131361936;
                // Four row views, 2131361936, 2131362025, 2131362453 and 2131362744, are plain
                // Views, kept and spread through the chain.
                View firstRowView = ViewBindings.findChildViewById(inflate15, 2131361936);
                if (firstRowView != null) {
                    i19 = 2131361938;
                    // Three ImageViews with consecutive ids must exist but are not kept; two later
                    // ImageViews, 2131362701 and 2131362702, are kept.
                    if (((ImageView) ViewBindings.findChildViewById(inflate15, 2131361938)) != null) {
                        i19 = 2131361939;
                        if (((ImageView) ViewBindings.findChildViewById(inflate15, 2131361939)) != null) {
                            i19 = 2131361940;
                            if (((ImageView) ViewBindings.findChildViewById(inflate15, 2131361940)) != null) {
                                i19 = 2131362025;
                                View secondRowView = ViewBindings.findChildViewById(inflate15, 2131362025);
                                if (secondRowView != null) {
                                    i19 = 2131362255;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate15, 2131362255);
                                    if (relativeLayout2 != null) {
                                        i19 = 2131362453;
                                        View thirdRowView = ViewBindings.findChildViewById(inflate15, 2131362453);
                                        if (thirdRowView != null) {
                                            i19 = 2131362701;
                                            ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(inflate15, 2131362701);
                                            if (imageView14 != null) {
                                                i19 = 2131362702;
                                                ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(inflate15, 2131362702);
                                                if (imageView15 != null) {
                                                    i19 = 2131362744;
                                                    View fourthRowView = ViewBindings.findChildViewById(inflate15, 2131362744);
                                                    if (fourthRowView != null) {
                                                        i19 = 2131362753;
                                                        // From here the TextView lookups alternate between
                                                        // kept and presence-only ids. Of the 19 TextViews,
                                                        // nine reach the binding. A missing one is reported
                                                        // only if every earlier check passed.
                                                        if (((TextView) ViewBindings.findChildViewById(inflate15, 2131362753)) != null) {
                                                            i19 = 2131362754;
                                                            if (((TextView) ViewBindings.findChildViewById(inflate15, 2131362754)) != null) {
                                                                i19 = 2131362755;
                                                                if (((TextView) ViewBindings.findChildViewById(inflate15, 2131362755)) != null) {
                                                                    i19 = 2131362757;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate15, 2131362757)) != null) {
                                                                        i19 = 2131362758;
                                                                        TextView textView18 = (TextView) ViewBindings.findChildViewById(inflate15, 2131362758);
                                                                        if (textView18 != null) {
                                                                            i19 = 2131362759;
                                                                            TextView textView19 = (TextView) ViewBindings.findChildViewById(inflate15, 2131362759);
                                                                            if (textView19 != null) {
                                                                                i19 = 2131362760;
                                                                                TextView textView20 = (TextView) ViewBindings.findChildViewById(inflate15, 2131362760);
                                                                                if (textView20 != null) {
                                                                                    i19 = 2131362762;
                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate15, 2131362762)) != null) {
                                                                                        i19 = 2131362763;
                                                                                        TextView textView21 = (TextView) ViewBindings.findChildViewById(inflate15, 2131362763);
                                                                                        if (textView21 != null) {
                                                                                            i19 = 2131362787;
                                                                                            TextView textView22 = (TextView) ViewBindings.findChildViewById(inflate15, 2131362787);
                                                                                            if (textView22 != null) {
                                                                                                i19 = 2131362789;
                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate15, 2131362789)) != null) {
                                                                                                    i19 = 2131362801;
                                                                                                    TextView textView23 = (TextView) ViewBindings.findChildViewById(inflate15, 2131362801);
                                                                                                    if (textView23 != null) {
                                                                                                        i19 = 2131362808;
                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate15, 2131362808)) != null) {
                                                                                                            i19 = 2131362809;
                                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate15, 2131362809)) != null) {
                                                                                                                i19 = 2131362811;
                                                                                                                TextView textView24 = (TextView) ViewBindings.findChildViewById(inflate15, 2131362811);
                                                                                                                if (textView24 != null) {
                                                                                                                    i19 = 2131362817;
                                                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate15, 2131362817)) != null) {
                                                                                                                        i19 = 2131362822;
                                                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate15, 2131362822)) != null) {
                                                                                                                            i19 = 2131362833;
                                                                                                                            TextView textView25 = (TextView) ViewBindings.findChildViewById(inflate15, 2131362833);
                                                                                                                            if (textView25 != null) {
                                                                                                                                i19 = 2131362838;
                                                                                                                                TextView textView26 = (TextView) ViewBindings.findChildViewById(inflate15, 2131362838);
                                                                                                                                if (textView26 != null) {
                                                                                                                                    // Seventeen arguments: the root followed by the
                                                                                                                                    // sixteen kept views in lookup order.
                                                                                                                                    return new SettingsBinding((ConstraintLayout) inflate15, firstRowView, secondRowView, relativeLayout2, thirdRowView, imageView14, imageView15, fourthRowView, textView18, textView19, textView20, textView21, textView22, textView23, textView24, textView25, textView26);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // i19 names whichever of the 29 ids failed first.
                String resourceName15 = inflate15.getResources().getResourceName(i19);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName15));
            }
            // An IntroBedSoundFragment owner yields a RecyclerListLinearBinding. Of five lookups,
            // two are kept.
            case 22: {
                final IntroBedSoundFragment this$022 = (IntroBedSoundFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$022, "this$0");
                View inflate16 = this$022.getLayoutInflater().inflate(2131558483, null, false);
                int i20 = 2131361987;
                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate16, 2131361987);
                if (linearLayout6 != null) {
                    i20 = 2131362276;
                    // The second LinearLayout, 2131362276, is presence-only, unlike 2131361987
                    // before it.
                    if (((LinearLayout) ViewBindings.findChildViewById(inflate16, 2131362276)) != null) {
                        i20 = 2131362597;
                        RecyclerView recyclerView5 = (RecyclerView) ViewBindings.findChildViewById(inflate16, 2131362597);
                        if (recyclerView5 != null) {
                            i20 = 2131362731;
                            if (((TextView) ViewBindings.findChildViewById(inflate16, 2131362731)) != null) {
                                i20 = 2131362803;
                                if (((TextView) ViewBindings.findChildViewById(inflate16, 2131362803)) != null) {
                                    // This constructor takes the found LinearLayout first and the
                                    // root second; every other constructor called in these
                                    // branches takes the root first.
                                    return new RecyclerListLinearBinding(linearLayout6, (ConstraintLayout) inflate16, recyclerView5);
                                }
                            }
                        }
                    }
                }
                // i20 names whichever of the five ids failed first.
                String resourceName16 = inflate16.getResources().getResourceName(i20);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName16));
            }
            // An IntroBedSoundTimerFragment owner yields an IntroBedSoundTimerBinding from two
            // lookups.
            case 23: {
                final IntroBedSoundTimerFragment this$023 = (IntroBedSoundTimerFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$023, "this$0");
                View inflate17 = this$023.getLayoutInflater().inflate(2131558484, null, false);
                int i21 = 2131362475;
                // This is the com.shawnlin NumberPicker again, which a platform picker under this
                // id would not satisfy.
                NumberPicker numberPicker3 = (NumberPicker) ViewBindings.findChildViewById(inflate17, 2131362475);
                if (numberPicker3 != null) {
                    i21 = 2131362731;
                    // 2131362731 is a presence-only TextView in every intro branch and in kind 19.
                    if (((TextView) ViewBindings.findChildViewById(inflate17, 2131362731)) != null) {
                        return new IntroBedSoundTimerBinding((ConstraintLayout) inflate17, numberPicker3);
                    }
                }
                // i21 is either the picker id or 2131362731.
                String resourceName17 = inflate17.getResources().getResourceName(i21);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName17));
            }
            // An IntroBedTimeFragment owner yields an IntroBedTimeBinding. The TimePicker and the
            // group are kept; two buttons and a TextView are only checked.
            case 24: {
                final IntroBedTimeFragment this$024 = (IntroBedTimeFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$024, "this$0");
                View inflate18 = this$024.getLayoutInflater().inflate(2131558485, null, false);
                int i22 = 2131361915;
                // android.widget.TimePicker is the class cast to and kept.
                TimePicker timePicker = (TimePicker) ViewBindings.findChildViewById(inflate18, 2131361915);
                if (timePicker != null) {
                    i22 = 2131362557;
                    // 2131362557 is kept in kind 2 but only checked here, together with
                    // 2131362558.
                    if (((RadioButton) ViewBindings.findChildViewById(inflate18, 2131362557)) != null) {
                        i22 = 2131362558;
                        if (((RadioButton) ViewBindings.findChildViewById(inflate18, 2131362558)) != null) {
                            i22 = 2131362579;
                            RadioGroup radioGroup7 = (RadioGroup) ViewBindings.findChildViewById(inflate18, 2131362579);
                            if (radioGroup7 != null) {
                                i22 = 2131362731;
                                if (((TextView) ViewBindings.findChildViewById(inflate18, 2131362731)) != null) {
                                    // Root first, then the picker and the group.
                                    return new IntroBedTimeBinding((ConstraintLayout) inflate18, timePicker, radioGroup7);
                                }
                            }
                        }
                    }
                }
                // i22 names whichever of the five ids failed first.
                String resourceName18 = inflate18.getResources().getResourceName(i22);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName18));
            }
            // An IntroClockFragment owner yields an IntroClockBinding. Of seven lookups, six are
            // kept.
            case 25: {
                final IntroClockFragment this$025 = (IntroClockFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$025, "this$0");
                View inflate19 = this$025.getLayoutInflater().inflate(2131558486, null, false);
                int i23 = 2131362222;
                ImageView imageView16 = (ImageView) ViewBindings.findChildViewById(inflate19, 2131362222);
                if (imageView16 != null) {
                    i23 = 2131362228;
                    ImageView imageView17 = (ImageView) ViewBindings.findChildViewById(inflate19, 2131362228);
                    if (imageView17 != null) {
                        i23 = 2131362533;
                        // Both RadioButtons are kept, without any RadioGroup being looked up in
                        // this branch.
                        RadioButton radioButton18 = (RadioButton) ViewBindings.findChildViewById(inflate19, 2131362533);
                        if (radioButton18 != null) {
                            i23 = 2131362534;
                            RadioButton radioButton19 = (RadioButton) ViewBindings.findChildViewById(inflate19, 2131362534);
                            if (radioButton19 != null) {
                                i23 = 2131362731;
                                if (((TextView) ViewBindings.findChildViewById(inflate19, 2131362731)) != null) {
                                    i23 = 2131362795;
                                    TextView textView32 = (TextView) ViewBindings.findChildViewById(inflate19, 2131362795);
                                    if (textView32 != null) {
                                        i23 = 2131362806;
                                        TextView textView33 = (TextView) ViewBindings.findChildViewById(inflate19, 2131362806);
                                        if (textView33 != null) {
                                            // Root first, then the six kept views in lookup order;
                                            // the shared 2131362731 check is dropped.
                                            return new IntroClockBinding((ConstraintLayout) inflate19, imageView16, imageView17, radioButton18, radioButton19, textView32, textView33);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // i23 names whichever of the seven ids failed first.
                String resourceName19 = inflate19.getResources().getResourceName(i23);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName19));
            }
            // An IntroNewsPanelFragment owner yields an IntroNewsPanelBinding. Only the group is
            // kept.
            case 26: {
                final IntroNewsPanelFragment this$026 = (IntroNewsPanelFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$026, "this$0");
                View inflate20 = this$026.getLayoutInflater().inflate(2131558489, null, false);
                int i24 = 2131362535;
                RadioGroup radioGroup8 = (RadioGroup) ViewBindings.findChildViewById(inflate20, 2131362535);
                if (radioGroup8 != null) {
                    i24 = 2131362555;
                    // 2131362555 and 2131362565 must exist as RadioButtons, but the binding only
                    // receives the group 2131362535.
                    if (((RadioButton) ViewBindings.findChildViewById(inflate20, 2131362555)) != null) {
                        i24 = 2131362565;
                        if (((RadioButton) ViewBindings.findChildViewById(inflate20, 2131362565)) != null) {
                            i24 = 2131362731;
                            if (((TextView) ViewBindings.findChildViewById(inflate20, 2131362731)) != null) {
                                return new IntroNewsPanelBinding((ConstraintLayout) inflate20, radioGroup8);
                            }
                        }
                    }
                }
                // i24 names whichever of the four ids failed first.
                String resourceName20 = inflate20.getResources().getResourceName(i24);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName20));
            }
            case 27: {
                // The result of bindIntroTheme is returned unchanged. Its exceptions reach the
                // caller of invoke in the same way as those of the inline branches.
                return bindIntroTheme();
            }
            // Any kind not matched above lands here, including negative values and values over 27.
            // The owner must be an IntroWallpaperSetFragment, so a wrong kind fails with
            // ClassCastException rather than a dedicated error.
            default: {
                IntroWallpaperSetFragment this$027 = (IntroWallpaperSetFragment) this.owner;
                Intrinsics.checkNotNullParameter(this$027, "this$0");
                View inflate21 = this$027.getLayoutInflater().inflate(2131558496, null, false);
                int i25 = 2131361963;
                // 2131361963, 2131362221, 2131362627, 2131362834 and 2131362869 are also checked
                // by kind 8. Here too the nested ConstraintLayout is presence-only.
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate21, 2131361963)) != null) {
                    i25 = 2131362221;
                    ShapeableImageView shapeableImageView4 = (ShapeableImageView) ViewBindings.findChildViewById(inflate21, 2131362221);
                    if (shapeableImageView4 != null) {
                        i25 = 2131362627;
                        ShapeableImageView shapeableImageView5 = (ShapeableImageView) ViewBindings.findChildViewById(inflate21, 2131362627);
                        if (shapeableImageView5 != null) {
                            i25 = 2131362731;
                            if (((TextView) ViewBindings.findChildViewById(inflate21, 2131362731)) != null) {
                                i25 = 2131362834;
                                if (((TextView) ViewBindings.findChildViewById(inflate21, 2131362834)) != null) {
                                    i25 = 2131362869;
                                    RecyclerView recyclerView6 = (RecyclerView) ViewBindings.findChildViewById(inflate21, 2131362869);
                                    if (recyclerView6 != null) {
                                        // Root first, then the two ShapeableImageViews and the
                                        // RecyclerView. The two TextViews and the nested
                                        // ConstraintLayout are not passed on.
                                        return new IntroWallpaperSetBinding((ConstraintLayout) inflate21, shapeableImageView4, shapeableImageView5, recyclerView6);
                                    }
                                }
                            }
                        }
                    }
                }
                // i25 names whichever of the six ids failed first.
                String resourceName21 = inflate21.getResources().getResourceName(i25);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName21));
            }
        }
    }
}
