/*
 * Receives a zze message through the zze callback and passes its zzb text, with the stored context
 * and two true flags, to zzax.a.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzdk;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.zzax;

public final class AdOpenListener extends zzdk {

    public final Context context;
    public final zzax util;

    public AdOpenListener(zzax util, Context var1) {
        this.context = var1;
        this.util = util;
    }


    @Override
    public final void zze(zze message) {
        // A null message is dropped without any call.
        if (message == null) {
            return;
        }

        String messageContent = message.zzb;
        zzax.a(context, messageContent, true, true);
    }
}
