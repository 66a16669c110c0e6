/*
 * Intro step that sets the bedtime picker to 23:00 and at once saves the next occurrence of that
 * time, as a Gson-serialized Calendar, under BedtimeReminderCalendar. The reminder choice starts
 * on yes with the picker visible. Later changes go to CheckedChangeListener and to
 * TimeChangeListener, which gets the Calendar captured when the view was created.
 */
package com.norsadex.sleep.intro;

import app.alarm.listeners.CheckedChangeListener;
import app.alarm.listeners.ViewBindingFactory;

import app.binding.IntroBedTimeBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import intro.TimeChangeListener;

import prefs.PrefsHolder;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsadex.sleep.R;

import com.google.gson.Gson;

import java.util.Calendar;

import androidx.fragment.app.Fragment;

public final class IntroBedTimeFragment extends Fragment {
    public final Lazy binding;

    public IntroBedTimeFragment() {
        ViewBindingFactory bindingFactory = new ViewBindingFactory(24, this);
        this.binding = LazyKt.lazy(bindingFactory);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ConstraintLayout constraintLayout = getBinding().rootLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The current moment, used to decide whether 23:00 today has already passed, and later
        // passed to the time listener.
        Calendar instance = Calendar.getInstance();

        getBinding().timePicker.setHour(23);
        getBinding().timePicker.setMinute(0);

        Calendar instance2 = Calendar.getInstance();
        instance2.set(Calendar.HOUR_OF_DAY, getBinding().timePicker.getHour());
        instance2.set(Calendar.MINUTE, getBinding().timePicker.getMinute());
        instance2.set(Calendar.SECOND, 0);
        instance2.set(Calendar.MILLISECOND, 0);
        // If 23:00 today is already past, for example at 23:30, the saved time moves to 23:00
        // tomorrow; otherwise it stays today.
        if (instance2.before(instance)) {
            instance2.add(Calendar.DAY_OF_YEAR, 1);
        }
        // The whole Calendar object is serialized, so code that reads BedtimeReminderCalendar must
        // deserialize it with Gson the same way.
        String calendarJson = new Gson().toJson(instance2);

        SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            sharedPreferences = null;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("BedtimeReminderCalendar", calendarJson);
        // apply writes to disk in the background; the in-memory preferences change at once.
        edit.apply();

        // The default choice is yes, so the saved reminder stands even if the user changes nothing
        // on this step.
        getBinding().daySelector.check(R.id.yesReminder);
        getBinding().timePicker.setVisibility(View.VISIBLE);
        getBinding().daySelector.setOnCheckedChangeListener(new CheckedChangeListener(4, this));
        getBinding().timePicker.setOnTimeChangedListener(new TimeChangeListener(0, instance));
    }

    public final IntroBedTimeBinding getBinding() {
        return (IntroBedTimeBinding) binding.getValue();
    }
}
