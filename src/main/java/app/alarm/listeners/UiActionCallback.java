/*
 * Routes one callback object through twelve numbered branches plus a fallback, each acting on a
 * different screen or adapter held in target. The constructor fixes id and target, and invoke(arg)
 * switches on id. Each branch casts target and arg to the types it expects, then updates that
 * screen's state, its adapter's list, a preference or the view model, and returns Unit.INSTANCE.
 * Branches 1 to 4 expect the OnBackPressedCallback that a back-press lambda receives, while the
 * others expect a chosen item, a URL or a list of items. If the id, target and arg types don't
 * match, the cast in that branch throws ClassCastException.
 */
package app.alarm.listeners;

import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.db.AlarmData;
import presenters.AlarmPresenter;
import app.alarm.task.AlarmType;
import app.alarm.list.AlarmAdapter;
import app.alarm.list.AlarmCardAdapter;
import app.alarm.list.SoundPickerAdapter;
import app.alarm.list.SoundSelectAdapter;
import app.alarm.list.AlarmToneAdapter;
import databinding.IntroRingtoneSetBinding;
import app.binding.SettingsBinding;
import items.ChipItem;
import app.model.GroupItem;
import app.screens.HomeFragment;
import app.ui.HiltListFragment;
import app.ui.HiltRecyclerFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import prefs.PrefsHolder;
import utils.ToastUtils;
import kotlin.Unit;

import com.norsadex.sleep.activities.LanguageActivity;
import com.norsadex.sleep.activities.MissionActivity;
import com.norsadex.sleep.activities.PreviewAlarmActivity;
import com.norsadex.sleep.activities.SnoozeSelectionActivity;
import com.norsadex.sleep.activities.SoundPickerActivity;
import com.norsadex.sleep.activities.TopNewsActivity;
import com.norsadex.sleep.activities.WebViewActivity;
import com.norsadex.sleep.fragments.MyAlarmFragment;
import com.norsadex.sleep.fragments.SettingsFragment;
import com.norsadex.sleep.intro.IntroRingtoneSetFragment;

import java.util.List;

/**
 * Shared callback for several screens: {@link #id} selects the action, run against the captured {@link #target}.
 */
public final class UiActionCallback implements BooleanSetter, NewsItemListener {
    /**
     * Selects the branch in invoke; any value other than 0 to 11 falls through to the
     * ringtone-setup default branch.
     */
    public final int id;
    /**
     * Screen, fragment or adapter that the chosen branch acts on; its runtime type must match the
     * cast in that branch.
     */
    public final Object target;

    public UiActionCallback(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // app.util.KotlinFunction
    public final Object invoke(Object arg) {
        switch (this.id) {
            case 0:
                LanguageActivity languageActivity = (LanguageActivity) this.target;
                ChipItem chipItem = (ChipItem) arg;
                int defaultValue = LanguageActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                Intrinsics.checkNotNullParameter(chipItem, "languageModel");
                // Only records the chosen chip's code on the activity; this branch neither saves
                // nor applies it.
                languageActivity.languageCode = chipItem.code;
                return Unit.INSTANCE;
            case 1:
                MissionActivity missionActivity = (MissionActivity) this.target;
                OnBackPressedCallback missionCallback = (OnBackPressedCallback) arg;
                int requestCode = MissionActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(missionActivity, "this$0");
                Intrinsics.checkNotNullParameter(missionCallback, "$this$addCallback");
                AlarmType alarmType = missionActivity.missionType;
                // Hands the current missionType and missionParameters back to the caller as
                // extras, reports RESULT_OK (-1) and closes the activity, so pressing back
                // confirms the mission choice rather than cancelling it.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("missionType", alarmType);
                resultIntent.putExtra("missionParameters", missionActivity.missionParameters);
                missionActivity.setResult(-1, resultIntent);
                missionActivity.finish();
                return Unit.INSTANCE;
            case 2:
                PreviewAlarmActivity previewAlarmActivity = (PreviewAlarmActivity) this.target;
                OnBackPressedCallback previewCallback = (OnBackPressedCallback) arg;
                int previewCode = PreviewAlarmActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(previewAlarmActivity, "this$0");
                Intrinsics.checkNotNullParameter(previewCallback, "$this$addCallback");
                // Back press only stops the alarm preview; this branch does not finish the
                // activity or set a result.
                previewAlarmActivity.stopAlarm();
                return Unit.INSTANCE;
            case 3:
                SnoozeSelectionActivity snoozeSelectionActivity = (SnoozeSelectionActivity) this.target;
                OnBackPressedCallback snoozeCallback = (OnBackPressedCallback) arg;
                int snoozeCode = SnoozeSelectionActivity.SNOOZE_CODE;
                Intrinsics.checkNotNullParameter(snoozeSelectionActivity, "this$0");
                Intrinsics.checkNotNullParameter(snoozeCallback, "$this$addCallback");
                // Back press is routed to returnSnoozeResult; this branch sets no result of its
                // own.
                snoozeSelectionActivity.returnSnoozeResult();
                return Unit.INSTANCE;
            case 4:
                SoundPickerActivity soundPickerActivity = (SoundPickerActivity) this.target;
                OnBackPressedCallback pickerCallback = (OnBackPressedCallback) arg;
                String pickerTag = SoundPickerActivity.PICKER_TAG;
                Intrinsics.checkNotNullParameter(soundPickerActivity, "this$0");
                Intrinsics.checkNotNullParameter(pickerCallback, "$this$addCallback");
                // As in branch 3, back press is routed to a single activity method, here
                // returnRingtoneResult.
                soundPickerActivity.returnRingtoneResult();
                return Unit.INSTANCE;
            case 5:
                TopNewsActivity topNewsActivity = (TopNewsActivity) this.target;
                String newsUrl = (String) arg;
                Intrinsics.checkNotNullParameter(topNewsActivity, "this$0");
                Intrinsics.checkNotNullParameter(newsUrl, "it");
                // Opens the tapped news URL in WebViewActivity, passing it under the newsUrl
                // extra.
                Intent newsIntent = new Intent(topNewsActivity, WebViewActivity.class);
                newsIntent.putExtra("newsUrl", newsUrl);
                topNewsActivity.startActivity(newsIntent);
                return Unit.INSTANCE;
            case 6:
                SoundSelectAdapter newsAdapter = (SoundSelectAdapter) this.target;
                List newsList = (List) arg;
                Intrinsics.checkNotNullParameter(newsAdapter, "$adapter");
                // Replaces the adapter's list with the new one; unlike most branches, arg is not
                // null-checked first.
                newsAdapter.submitList(newsList);
                return Unit.INSTANCE;
            case 7:
                HomeFragment homeFragment = (HomeFragment) this.target;
                List alarms = (List) arg;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // A null or empty list shows rootView and hides recyclerView without touching the
                // adapter, so the adapter keeps whatever it last held. A non-empty list swaps the
                // visibility and submits the list. For example, an empty list after the last alarm
                // is deleted leaves the old item in the adapter, but hidden.
                if (alarms != null && !alarms.isEmpty()) {
                    homeFragment.getBinding().rootView.setVisibility(View.GONE);
                    homeFragment.getBinding().recyclerView.setVisibility(View.VISIBLE);
                    AlarmAdapter alarmAdapter = (AlarmAdapter) homeFragment.listAdapter.getValue();
                    alarmAdapter.submitList(alarms);
                } else {
                    homeFragment.getBinding().rootView.setVisibility(View.VISIBLE);
                    homeFragment.getBinding().recyclerView.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 8:
                HiltRecyclerFragment hiltRecyclerFragment = (HiltRecyclerFragment) this.target;
                List recyclerItems = (List) arg;
                Intrinsics.checkNotNullParameter(hiltRecyclerFragment, "this$0");
                Intrinsics.checkNotNullParameter(recyclerItems, "it");
                ((SoundPickerAdapter) hiltRecyclerFragment.adapterLazy.getValue()).submitList(recyclerItems);
                return Unit.INSTANCE;
            case 9:
                HiltListFragment hiltListFragment = (HiltListFragment) this.target;
                List listItems = (List) arg;
                Intrinsics.checkNotNullParameter(hiltListFragment, "this$0");
                Intrinsics.checkNotNullParameter(listItems, "it");
                ((SoundPickerAdapter) hiltListFragment.adapterLazy.getValue()).submitList(listItems);
                return Unit.INSTANCE;
            case 10:
                MyAlarmFragment myAlarmFragment = (MyAlarmFragment) this.target;
                List myAlarms = (List) arg;
                Intrinsics.checkNotNullParameter(myAlarmFragment, "this$0");
                Intrinsics.checkNotNull(myAlarms);
                // Each element is cast to AlarmData and dereferenced, so a null or foreign element
                // throws here before any view changes.
                for (AlarmData alarmData : (List<AlarmData>) myAlarms) {
                    alarmData.getClass();
                }
                // Both outcomes call observeAlarms, in a different order: after the list is shown
                // and filled when it is non-empty, and before the views are switched when it is
                // empty. ToastUtils.show goes to whichever view should appear and hide to the
                // other.
                if (!myAlarms.isEmpty()) {
                    ToastUtils.show(myAlarmFragment.getBinding().alarmList);
                    ((AlarmCardAdapter) myAlarmFragment.adapter.getValue()).submitList(myAlarms);
                    ToastUtils.hide(myAlarmFragment.getBinding().emptyState);
                    myAlarmFragment.observeAlarms();
                } else {
                    myAlarmFragment.observeAlarms();
                    ToastUtils.hide(myAlarmFragment.getBinding().alarmList);
                    ToastUtils.show(myAlarmFragment.getBinding().emptyState);
                }
                return Unit.INSTANCE;
            case 11:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                String clockType = (String) arg;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(clockType, "clockType");
                SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
                // If PrefsHolder has not yet been given its preferences, this fails with
                // UninitializedPropertyAccessException instead of silently skipping the save.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("clockType", clockType);
                    // apply writes to disk asynchronously, so the label update below does not wait
                    // for the write to finish.
                    editor.apply();
                    SettingsBinding binding = settingsFragment.getBinding();
                    // Label string for the digital or the other clock type
                    binding.clockTypeView.setText(settingsFragment.getString(clockType.equals("digital") ? 2131951813 : 2131951699));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                // The call above always throws, so this line is never reached; it only ends the
                // branch for Java's flow rules.
                throw null;
            default:
                // Default branch for every id other than 0 to 11. It stores the classic tones,
                // builds five built-in loud tones, preselects the first classic tone on the alarm
                // being edited and attaches a tone list adapter to the RecyclerView.
                IntroRingtoneSetFragment introRingtoneSetFragment = (IntroRingtoneSetFragment) this.target;
                List<GroupItem> tones = (List) arg;
                Intrinsics.checkNotNullParameter(introRingtoneSetFragment, "this$0");
                Intrinsics.checkNotNullParameter(tones, "it");
                introRingtoneSetFragment.ringtones = tones;
                introRingtoneSetFragment.ringtoneItems = CollectionsKt.listOf(new GroupItem[]{
                        new GroupItem("Loud Tone 1", "android.resource://" + introRingtoneSetFragment.requireContext().getPackageName() + "/raw/loud1"),
                        new GroupItem("Loud Tone 2", "android.resource://" + introRingtoneSetFragment.requireContext().getPackageName() + "/raw/loud2"),
                        new GroupItem("Loud Tone 3", "android.resource://" + introRingtoneSetFragment.requireContext().getPackageName() + "/raw/loud4"),
                        new GroupItem("Loud Tone 4", "android.resource://" + introRingtoneSetFragment.requireContext().getPackageName() + "/raw/loud5"),
                        new GroupItem("Loud Tone 5", "android.resource://" + introRingtoneSetFragment.requireContext().getPackageName() + "/raw/loud7")});
                List<GroupItem> classicList = introRingtoneSetFragment.ringtones;
                if (classicList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("classicTones");
                    throw null;
                }
                // An empty tone list leaves ringtoneAdapter null and the alarm unchanged; the
                // adapter below is still built, with a null selection.
                GroupItem groupItem = (GroupItem) CollectionsKt.firstOrNull(classicList);
                introRingtoneSetFragment.ringtoneAdapter = groupItem;
                if (groupItem != null) {
                    // Put the first classic tone's uri and then its title on the alarm being edited
                    Object currentAlarm = introRingtoneSetFragment.getViewModel().alarmLiveData.getValue();
                    // alarmLiveData must already hold an alarm; checkNotNull throws otherwise.
                    Intrinsics.checkNotNull(currentAlarm);
                    AlarmData a = (AlarmData) currentAlarm;
                    introRingtoneSetFragment.getViewModel().alarmLiveData.setValue(a.copy(a.id, a.name, a.isEnabled, a.alarmTime, a.isRepeatEnabled, a.repeatDays, a.isSnoozeEnabled, a.totalSnoozeCounts, a.snoozeIntervalTime, a.currentSnoozeCount, a.ringtoneName, groupItem.uri, a.volume, a.vibrationPattern, a.missionType, a.missionParameters));
                    Object alarmWithUri = introRingtoneSetFragment.getViewModel().alarmLiveData.getValue();
                    Intrinsics.checkNotNull(alarmWithUri);
                    AlarmData b = (AlarmData) alarmWithUri;
                    // copy keeps every other field, so the first copy changes only ringtoneUri and
                    // this one only ringtoneName. Reading the value back after the first setValue
                    // picks up the new URI, because LiveData.setValue replaces the value at once;
                    // observers still receive two separate updates.
                    introRingtoneSetFragment.getViewModel().alarmLiveData.setValue(b.copy(b.id, b.name, b.isEnabled, b.alarmTime, b.isRepeatEnabled, b.repeatDays, b.isSnoozeEnabled, b.totalSnoozeCounts, b.snoozeIntervalTime, b.currentSnoozeCount, groupItem.name, b.ringtoneUri, b.volume, b.vibrationPattern, b.missionType, b.missionParameters));
                }
                Context context = introRingtoneSetFragment.requireContext();
                GroupItem selectedTone = introRingtoneSetFragment.ringtoneAdapter;
                List<GroupItem> classicToneList = introRingtoneSetFragment.ringtones;
                if (classicToneList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("classicTones");
                    throw null;
                }
                List<GroupItem> loudToneList = introRingtoneSetFragment.ringtoneItems;
                if (loudToneList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loudTones");
                    throw null;
                }
                // The adapter receives the selected tone (possibly null), both tone lists and an
                // AlarmPresenter with id 10 bound to this fragment. It is stored in previewPlayer
                // and then read back for the RecyclerView.
                introRingtoneSetFragment.previewPlayer = new AlarmToneAdapter(context, selectedTone, classicToneList, loudToneList, new AlarmPresenter(10, introRingtoneSetFragment));
                RecyclerView recyclerView = ((IntroRingtoneSetBinding) introRingtoneSetFragment.bindingLazy.getValue()).recyclerView;
                AlarmToneAdapter ringtoneAdapter = introRingtoneSetFragment.previewPlayer;
                if (ringtoneAdapter != null) {
                    recyclerView.setAdapter(ringtoneAdapter);
                    ((IntroRingtoneSetBinding) introRingtoneSetFragment.bindingLazy.getValue()).recyclerView.setLayoutManager(new LinearLayoutManager(introRingtoneSetFragment.requireContext(), 1, false));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
        }
    }
}
