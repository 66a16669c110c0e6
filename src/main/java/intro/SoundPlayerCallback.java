/*
 * Two callbacks for an IntroBedSoundFragment, chosen by $r8$classId. With 0 a new list of sounds
 * is submitted to the fragment's adapter. With any other value a chosen SleepSoundEntity is marked
 * as selected in that adapter, and its sound Uri, title and cover are stored through PrefsHolder.
 * Both branches need the fragment's adapter to be set first, and both return Unit.
 */
package intro;

import app.sleepdata.SleepSoundEntity;

import com.norsadex.sleep.intro.IntroBedSoundFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.ListAdapter;

import app.alarm.list.SoundSelectAdapter;

import prefs.PrefsHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final /* synthetic */ class SoundPlayerCallback implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ IntroBedSoundFragment f$0;

    public /* synthetic */ SoundPlayerCallback(IntroBedSoundFragment introBedSoundFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = introBedSoundFragment;
    }

    @Override // S6.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                List list = (List) obj;
                IntroBedSoundFragment introBedSoundFragment = this.f$0;
                Intrinsics.checkNotNullParameter(introBedSoundFragment, "this$0");
                ListAdapter listAdapter = introBedSoundFragment.adapter;
                // An unset adapter throws UninitializedPropertyAccessException rather than a plain
                // NullPointerException.
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // submitList compares the new list with the current one on a background thread and
                // updates only the rows that differ.
                listAdapter.submitList(list);
                return Unit.INSTANCE;
            default:
                SleepSoundEntity sleepSoundEntity = (SleepSoundEntity) obj;
                IntroBedSoundFragment introBedSoundFragment2 = this.f$0;
                Intrinsics.checkNotNullParameter(introBedSoundFragment2, "this$0");
                SoundSelectAdapter soundSelectAdapter = introBedSoundFragment2.adapter;
                if (soundSelectAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // A null entity fails here, before the selection or any preference changes.
                Intrinsics.checkNotNull(sleepSoundEntity);
                soundSelectAdapter.selectItem(sleepSoundEntity);
                PrefsHolder.setSoundUri(sleepSoundEntity.soundUri);
                PrefsHolder.setSoundTitle(sleepSoundEntity.title);
                PrefsHolder.setSoundCover(sleepSoundEntity.coverUri);
                return Unit.INSTANCE;
        }
    }
}
