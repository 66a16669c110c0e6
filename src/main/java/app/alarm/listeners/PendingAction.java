/*
 * Deferred actions run after a confirmation or tap, each holding a target and a payload whose
 * types depend on the kind fixed at construction. Kind 0 deletes a wallpaper from
 * WallpaperSettingActivity and kind 1 expands or collapses a header group in an AlarmToneAdapter.
 * Kind 2 previews and applies a chosen tone through the adapter's presenter, and any other kind
 * deletes a wallpaper from IntroWallpaperSetFragment. Both delete paths keep the screen's selected
 * wallpaper consistent with the shrunken list. Each branch casts target and payload, so a kind
 * paired with the wrong objects throws ClassCastException.
 */
package app.alarm.listeners;

import android.media.MediaPlayer;

import com.norsadex.sleep.activities.WallpaperSettingActivity;
import com.norsadex.sleep.intro.IntroRingtoneSetFragment;
import com.norsadex.sleep.intro.IntroWallpaperSetFragment;

import alarm.ringtone.AlarmRingtoneManager;
import app.alarm.db.AlarmData;
import app.alarm.list.AlarmToneAdapter;
import app.alarm.list.ChildItem;
import app.alarm.list.HeaderItem;
import app.alarm2.NewAlarmViewModel;
import presenters.AlarmPresenter;
import app.model.GroupItem;
import app.model.OptionItem;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Set;

public final class PendingAction implements Function0 {
    public final int kind;
    /**
     * Receiver of the action; its type depends on kind.
     */
    public final Object target;
    /**
     * Item the action works on: an OptionItem, HeaderItem or ChildItem depending on kind.
     */
    public final Object payload;

    public PendingAction(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OptionItem optionItem;
        Unit unit = Unit.INSTANCE;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                int defaultIndex = WallpaperSettingActivity.defaultIndex;
                WallpaperSettingActivity wallpaperSettingActivity = (WallpaperSettingActivity) obj2;
                Intrinsics.checkNotNullParameter(wallpaperSettingActivity, "this$0");
                OptionItem optionItem2 = (OptionItem) obj;
                Intrinsics.checkNotNullParameter(optionItem2, "$item");
                ArrayList arrayList = wallpaperSettingActivity.wallpapers;
                // indexOf uses OptionItem.equals; if the item is no longer in the list, the whole
                // branch does nothing.
                int indexOf = arrayList.indexOf(optionItem2);
                if (indexOf != -1) {
                    arrayList.remove(indexOf);
                    ListAdapter wallpaperAdapter = wallpaperSettingActivity.wallpaperAdapter;
                    if (wallpaperAdapter != null) {
                        // toList hands the adapter a new list, so ListAdapter diffs it against the
                        // previous submission instead of receiving the same mutated instance.
                        wallpaperAdapter.submitList(CollectionsKt.toList(arrayList));
                        // Example: with wallpapers [A, B, C] and B selected, deleting B leaves [A,
                        // C] and selects A; deleting the last remaining item leaves no selection.
                        if (optionItem2.equals(wallpaperSettingActivity.selectedItem)) {
                            OptionItem optionItem3 = (OptionItem) CollectionsKt.firstOrNull(arrayList);
                            if (optionItem3 != null) {
                                wallpaperSettingActivity.selectWallpaper(optionItem3);
                                optionItem = optionItem3;
                            } else {
                                optionItem = null;
                            }
                            wallpaperSettingActivity.selectedItem = optionItem;
                            if (optionItem == null) {
                                // With no wallpapers left, the preview falls back to a fixed
                                // drawable.
                                wallpaperSettingActivity.getBinding().avatarImage.setImageResource(2131230874);
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                        throw null;
                    }
                }
                return unit;
            case 1:
                AlarmToneAdapter alarmToneAdapter = (AlarmToneAdapter) obj2;
                Intrinsics.checkNotNullParameter(alarmToneAdapter, "this$0");
                HeaderItem headerItem = (HeaderItem) obj;
                Set set = alarmToneAdapter.expandedGroups;
                int groupId = headerItem.groupId;
                // Toggles the group id's membership: if present, the group is expanded, so the tap
                // collapses it; otherwise it expands. Either way the item list is rebuilt before
                // refresh so the view shows the new rows.
                if (set.contains(Integer.valueOf(groupId))) {
                    set.remove(Integer.valueOf(groupId));
                    alarmToneAdapter.buildItems();
                    alarmToneAdapter.refresh();
                } else {
                    set.add(Integer.valueOf(groupId));
                    alarmToneAdapter.buildItems();
                    alarmToneAdapter.refresh();
                }
                return unit;
            case 2:
                AlarmToneAdapter alarmToneAdapter2 = (AlarmToneAdapter) obj2;
                Intrinsics.checkNotNullParameter(alarmToneAdapter2, "this$0");
                GroupItem groupItem = ((ChildItem) obj).tone;
                // Set first; the refresh at the end of this branch redraws with it.
                alarmToneAdapter2.selectedTone = groupItem;
                MediaPlayer mediaPlayer = AlarmRingtoneManager.alarmPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.isPlaying();
                }
                AlarmPresenter alarmPresenter = alarmToneAdapter2.listener;
                alarmPresenter.getClass();
                Intrinsics.checkNotNullParameter(groupItem, "tone");
                // The presenter's fragment must be an IntroRingtoneSetFragment; its
                // ringtoneAdapter field holds the previously tapped tone.
                IntroRingtoneSetFragment introRingtoneSetFragment = (IntroRingtoneSetFragment) alarmPresenter.fragment;
                // Tapping the tone already being previewed while alarmPlayer plays stops and
                // releases that player, then restarts ringtonePlayer if it has a current uri and
                // is not playing. Any other tap plays the tapped tone through playAlarm.
                if (Intrinsics.areEqual(introRingtoneSetFragment.ringtoneAdapter, groupItem)) {
                    MediaPlayer mediaPlayer2 = AlarmRingtoneManager.alarmPlayer;
                    if (mediaPlayer2 != null ? mediaPlayer2.isPlaying() : false) {
                        MediaPlayer mediaPlayer3 = AlarmRingtoneManager.alarmPlayer;
                        if (mediaPlayer3 != null) {
                            if (mediaPlayer3.isPlaying()) {
                                mediaPlayer3.stop();
                            }
                            mediaPlayer3.release();
                            // Cleared so later checks see no active preview player.
                            AlarmRingtoneManager.alarmPlayer = null;
                        }
                        MediaPlayer mediaPlayer4 = AlarmRingtoneManager.ringtonePlayer;
                        if (mediaPlayer4 != null && AlarmRingtoneManager.currentUri != null && !mediaPlayer4.isPlaying()) {
                            mediaPlayer4.start();
                        }
                    } else {
                        AlarmRingtoneManager.playAlarm(50, groupItem.uri);
                    }
                } else {
                    AlarmRingtoneManager.playAlarm(50, groupItem.uri);
                }
                introRingtoneSetFragment.ringtoneAdapter = groupItem;
                NewAlarmViewModel viewModel = introRingtoneSetFragment.getViewModel();
                AlarmData alarmData = (AlarmData) introRingtoneSetFragment.getViewModel().alarmLiveData.getValue();
                Intrinsics.checkNotNull(alarmData);
                // Copies the live alarm with only ringtoneUri replaced; checkNotNull throws if the
                // view model holds no alarm yet.
                AlarmData copy = alarmData.copy(alarmData.id, alarmData.name, alarmData.isEnabled, alarmData.alarmTime, alarmData.isRepeatEnabled, alarmData.repeatDays, alarmData.isSnoozeEnabled, alarmData.totalSnoozeCounts, alarmData.snoozeIntervalTime, alarmData.currentSnoozeCount, alarmData.ringtoneName, groupItem.uri, alarmData.volume, alarmData.vibrationPattern, alarmData.missionType, alarmData.missionParameters);
                viewModel.alarmLiveData.setValue(copy);
                NewAlarmViewModel viewModel2 = introRingtoneSetFragment.getViewModel();
                // Read back after the first setValue, which updates the value synchronously, so
                // this copy keeps the new uri while replacing ringtoneName; copying from the first
                // read would lose the uri.
                AlarmData alarmData2 = (AlarmData) introRingtoneSetFragment.getViewModel().alarmLiveData.getValue();
                Intrinsics.checkNotNull(alarmData2);
                AlarmData copy2 = alarmData2.copy(alarmData2.id, alarmData2.name, alarmData2.isEnabled, alarmData2.alarmTime, alarmData2.isRepeatEnabled, alarmData2.repeatDays, alarmData2.isSnoozeEnabled, alarmData2.totalSnoozeCounts, alarmData2.snoozeIntervalTime, alarmData2.currentSnoozeCount, groupItem.name, alarmData2.ringtoneUri, alarmData2.volume, alarmData2.vibrationPattern, alarmData2.missionType, alarmData2.missionParameters);
                viewModel2.alarmLiveData.setValue(copy2);
                alarmToneAdapter2.refresh();
                return unit;
            default:
                IntroWallpaperSetFragment introWallpaperSetFragment = (IntroWallpaperSetFragment) obj2;
                Intrinsics.checkNotNullParameter(introWallpaperSetFragment, "this$0");
                OptionItem optionItem4 = (OptionItem) obj;
                Intrinsics.checkNotNullParameter(optionItem4, "$item");
                ArrayList arrayList2 = introWallpaperSetFragment.wallpapers;
                int indexOf2 = arrayList2.indexOf(optionItem4);
                if (indexOf2 != -1) {
                    arrayList2.remove(indexOf2);
                    // This screen uses a plain RecyclerView.Adapter, so it is told of the single
                    // removed position instead of receiving a new list; the notice follows the
                    // removal so positions agree.
                    RecyclerView.Adapter wallpaperAdapter2 = introWallpaperSetFragment.wallpaperAdapter;
                    if (wallpaperAdapter2 != null) {
                        wallpaperAdapter2.notifyItemRangeRemoved(indexOf2, 1);
                        // Same selection fallback as kind 0: the first remaining wallpaper, or no
                        // selection and a placeholder image.
                        if (optionItem4.equals(introWallpaperSetFragment.selectedWallpaper)) {
                            OptionItem optionItem5 = (OptionItem) CollectionsKt.firstOrNull(arrayList2);
                            if (optionItem5 != null) {
                                introWallpaperSetFragment.selectWallpaper(optionItem5);
                                optionItem = optionItem5;
                            } else {
                                optionItem = null;
                            }
                            introWallpaperSetFragment.selectedWallpaper = optionItem;
                            if (optionItem == null) {
                                introWallpaperSetFragment.getBinding().wallpaperPreview.setImageResource(2131230874);
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                        throw null;
                    }
                }
                return unit;
        }
    }
}
