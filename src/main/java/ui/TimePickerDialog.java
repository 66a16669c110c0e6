/*
 * Dialog with three separate setups, one per constructor: a time picker that reports a chosen
 * time, a chooser between analog and digital clock types, and a list of repeat-pattern options.
 * binding and listener are typed Object because each constructor stores a different kind, which
 * the click and change handlers cast back. The first two constructors inflate a layout, check each
 * required child view, and throw a NullPointerException that names the first missing one. The
 * third builds its binding lazily through ViewBindingFactory and reads it through getBinding.
 */
package ui;

import actions.DispatchClickListener;
import app.alarm.listeners.GenericActionClickListener;
import callbacks.GenericCheckedChangeListener;
import app.alarm.listeners.UiActionCallback;
import app.alarm.listeners.ViewBindingFactory;
import app.binding.OptionsDialogBinding;
import android.app.Dialog;
import kotlin.NoWhenBranchMatchedException;
import callbacks.VibrationListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.alarm.task.RepeatMode;
import prefs.PrefsHolder;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.binding.ClockTypeDialogBinding;
import app.binding.TimePickerDialogBinding;

import java.util.Calendar;

public final class TimePickerDialog extends Dialog {

	/**
	 * Holds a TimePickerDialogBinding, a ClockTypeDialogBinding or a Lazy, depending on the
	 * constructor; getBinding works only for the Lazy from the RepeatMode constructor.
	 */
	public final Object binding;
	/**
	 * Holds an OnTimeSetListener, a UiActionCallback or a VibrationListener, matching the
	 * constructor used.
	 */
	public final Object listener;

	/**
	 * Create dialog to pick time (starting from the stored time).
	 *
	 * @param context     the context
	 * @param listener    callback
	 */
	public TimePickerDialog(Context context, OnTimeSetListener listener) {
		super(context);

		this.listener = listener;

		View root = getLayoutInflater().inflate(2131558452, null, false);

		// missingId always holds the ID about to be looked up, so the error message names the
		// first view that is absent.
		int missingId = 2131362225;
		ImageView closeButton = (ImageView) ViewBindings.findChildViewById(root, 2131362225);
		if (closeButton != null) {
			missingId = 2131362270;

			View line = ViewBindings.findChildViewById(root, 2131362270);

			if (line != null) {
				missingId = 2131362602;

				AppCompatButton okButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131362602);

				if (okButton != null) {
					missingId = 2131362731;

					// This TextView only has to exist; it is not kept in the binding.
					if ((TextView) ViewBindings.findChildViewById(root, 2131362731) != null) {
						missingId = 2131362750;

						TimePicker timePicker = (TimePicker) ViewBindings.findChildViewById(root, 2131362750);

						if (timePicker != null) {
							ConstraintLayout layout = (ConstraintLayout) root;
							TimePickerDialogBinding binding = new TimePickerDialogBinding(layout, closeButton, line, okButton, timePicker);
							this.binding = binding;

							setContentView(layout);
							// The picker starts at the time stored in PrefsHolder.getCalendar
							// rather than the current time.
							timePicker.setHour(PrefsHolder.getCalendar().get(Calendar.HOUR_OF_DAY));
							timePicker.setMinute(PrefsHolder.getCalendar().get(Calendar.MINUTE));

							// OK uses type 0, which builds and reports the time; close uses type
							// 1, which only dismisses.
							okButton.setOnClickListener(new TimePickerClickListener(this, 0));

							closeButton.setOnClickListener(new TimePickerClickListener(this, 1));

							return;
						}
					}
				}
			}
		}
		String str2 = "Missing required view with ID: ";
		String message = str2.concat(root.getResources().getResourceName(missingId));

		throw new NullPointerException(message);
	}

	/**
	 * Builds the clock-type chooser and shows it immediately; the other two constructors do not
	 * call show.
	 */
	public TimePickerDialog(Context context, UiActionCallback listener) {
		super(context);

		this.listener = listener;

		View root = getLayoutInflater().inflate(2131558524, null, false);

		int missingId = 2131362222;
		ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, 2131362222);
		if (backButton != null) {
			missingId = 2131362228;
			ImageView iconButton = (ImageView) ViewBindings.findChildViewById(root, 2131362228);
			if (iconButton != null) {
				missingId = 2131362270;
				View line = ViewBindings.findChildViewById(root, 2131362270);
				if (line != null) {
					missingId = 2131362533;
					RadioButton analogRadio = (RadioButton) ViewBindings.findChildViewById(root, 2131362533);
					if (analogRadio != null) {
						missingId = 2131362534;
						RadioButton digitalRadio = (RadioButton) ViewBindings.findChildViewById(root, 2131362534);
						if (digitalRadio != null) {
							missingId = 2131362602;
							AppCompatButton saveButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131362602);
							if (saveButton != null) {
								missingId = 2131362731;
								// This TextView is checked for presence only and is not kept in
								// the binding.
								if ((TextView) ViewBindings.findChildViewById(root, 2131362731) != null) {
									missingId = 2131362795;
									TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131362795);
									if (titleText != null) {
										missingId = 2131362806;
										TextView footerText = (TextView) ViewBindings.findChildViewById(root, 2131362806);

										if (footerText != null) {
											ConstraintLayout layout = (ConstraintLayout) root;
											ClockTypeDialogBinding binding = new ClockTypeDialogBinding(layout, backButton, iconButton, line, analogRadio, digitalRadio, saveButton, titleText, footerText);
											this.binding = binding;

											// One listener, code 13, serves six views; what each
											// click does is decided in that class.
											GenericActionClickListener clickListener = new GenericActionClickListener(13, this);
											CheckedChangeListener analogListener = new CheckedChangeListener(binding, 0);

											CheckedChangeListener digitalListener = new CheckedChangeListener(binding, 1);

											setContentView(layout);

											SharedPreferences prefs = PrefsHolder.sharedPreferences;
											// A missing preference defaults to digital, and any
											// stored value other than "analog" also checks
											// digital.
											String clockType = prefs.getString("clockType", "digital");

											if (clockType.equals("analog")){
												analogRadio.setChecked(true);
											} else {
												digitalRadio.setChecked(true);
											}

											// The change listeners are attached after the initial
											// setChecked, so the preselection does not fire them.
											analogRadio.setOnCheckedChangeListener(analogListener);
											digitalRadio.setOnCheckedChangeListener(digitalListener);

											backButton.setOnClickListener(clickListener);
											titleText.setOnClickListener(clickListener);
											analogRadio.setOnClickListener(clickListener);
											iconButton.setOnClickListener(clickListener);
											footerText.setOnClickListener(clickListener);
											digitalRadio.setOnClickListener(clickListener);

											// Save goes to DispatchClickListener with the binding,
											// code 8, and this dialog.
											saveButton.setOnClickListener(new DispatchClickListener(binding, 8, this));
											show();
											return;
										}
									}
								}
							}
						}
					}
				}
			}
		}

		String str2 = "Missing required view with ID: ";

		String message = str2.concat(root.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}


	public OptionsDialogBinding getBinding() {
		// Forces the Lazy: the first call builds the OptionsDialogBinding through the factory, and
		// later calls return that same instance.
		return (OptionsDialogBinding) ((Lazy) binding).getValue();
	}


	public TimePickerDialog(Context context, RepeatMode currentPattern, VibrationListener callback) {
		super(context);


		this.listener = callback;

		// Factory code 19 with the context; nothing is built until getBinding first runs, which
		// happens on the next line.
		this.binding = LazyKt.lazy(new ViewBindingFactory(19, context));

		setContentView(getBinding().root);
		// Tapping outside the dialog also dismisses it.
		setCanceledOnTouchOutside(true);

		// The enum ordinal chooses which of the six options starts checked; for example, ordinal 2
		// checks thirdOption. An ordinal of 6 or more throws NoWhenBranchMatchedException.
		switch (currentPattern.ordinal()) {
			case 0:
				getBinding().firstOption.setChecked(true);
				break;

			case 1:
				getBinding().secondOption.setChecked(true);
				break;
			case 2:
				getBinding().thirdOption.setChecked(true);
				break;
			case 3:
				getBinding().fourthOption.setChecked(true);
				break;
			case 4:
				getBinding().fifthOption.setChecked(true);
				break;
			case 5:
				getBinding().sixthOption.setChecked(true);
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}

		// Attached after the initial check, so the preselected option is not reported as a change.
		getBinding().optionGroup.setOnCheckedChangeListener(new GenericCheckedChangeListener(3, this));

		getBinding().actionButton.setOnClickListener(new GenericActionClickListener(14, this));

		// Every dismissal, including a tap outside, notifies a new VibrationStopListener.
		setOnDismissListener(new VibrationStopListener());

	}

}
