/*
 * Preference change listener that holds the zzca manager's lock while it walks the zzby entries in
 * the manager's b list. For each entry whose zza map lists the changed key under this listener's
 * prefKey, it calls zzE(false) on zzv.zzp().d().
 */
package ads;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzby;
import com.google.android.gms.ads.internal.util.zzca;
import com.google.android.gms.ads.internal.zzv;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {



    public final zzca manager;
    public final String prefKey;

    public PrefChangeListener(zzca manager, String prefKey) {

        this.manager = manager;
        this.prefKey = prefKey;
    }



    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        synchronized (manager) {

            for (zzby entry : (ArrayList<zzby>) manager.b) {
                Map watchedKeys = entry.zza;

                // The call runs once per matching entry, so several matching entries can trigger
                // it more than once for a single change.
                if (watchedKeys.containsKey(prefKey)
                        && ((Set) watchedKeys.get(prefKey)).contains(key)) {
                    zzv.zzp().d().zzE(false);
                }
            }

        }
    }
}
