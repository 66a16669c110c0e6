/*
 * Lazy producer used by view-model lazies and by a preferences store. Kinds 0 to 5 return a
 * ViewModelProvider.Factory: the default factory of the owner produced by lazyOwner when that
 * owner offers a non-null one, otherwise the default factory of the fragment in owner, whose
 * expected type depends on kind. Any other kind builds the file path for a named DataStore
 * preferences file under the app's files directory.
 */
package app.screens;

import android.content.Context;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.HiltRecyclerFragment;
import com.norsadex.sleep.fragments.MyAlarmFragment;
import com.norsadex.sleep.fragments.MySleepFragment;
import com.norsadex.sleep.intro.IntroBedSoundFragment;
import com.norsadex.sleep.intro.IntroRingtoneSetFragment;

import java.io.File;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object lazyOwner;

    /**
     * Arguments come in the order owner, kind, lazyOwner; HomeFragment passes itself, 0 and its
     * owner lazy.
     */
    public StoreSupplier(Object object, int n3, Object object2) {
        super(0);
        this.kind = n3;
        this.owner = object;
        this.lazyOwner = object2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // lazyOwner must be a Lazy yielding a ViewModelStoreOwner; reading it creates that
                // owner on first use.
                ViewModelStoreOwner value = (ViewModelStoreOwner)((Lazy)this.lazyOwner).getValue();
                // instanceof is false for null, so a null owner also takes the fallback.
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)value : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) return factory;
                }
                // The fallback is the fragment's own default, which for HomeFragment is Hilt's
                // factory wrapped around the Fragment default.
                return ((HomeFragment)this.owner).getDefaultViewModelProviderFactory();
            }
            // Kinds 1 to 5 repeat the same lookup and differ only in which fragment class the
            // fallback casts owner to. A mismatched owner throws ClassCastException only when the
            // fallback is reached.
            case 1: {
                ViewModelStoreOwner value = (ViewModelStoreOwner)((Lazy)this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)value : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) return factory;
                }
                return ((HiltRecyclerFragment)this.owner).getDefaultViewModelProviderFactory();
            }
            case 2: {
                ViewModelStoreOwner value = (ViewModelStoreOwner)((Lazy)this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)value : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) return factory;
                }
                return ((MyAlarmFragment)this.owner).getDefaultViewModelProviderFactory();
            }
            case 3: {
                ViewModelStoreOwner value = (ViewModelStoreOwner)((Lazy)this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)value : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) return factory;
                }
                return ((MySleepFragment)this.owner).getDefaultViewModelProviderFactory();
            }
            case 4: {
                ViewModelStoreOwner value = (ViewModelStoreOwner)((Lazy)this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)value : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) return factory;
                }
                return ((IntroBedSoundFragment)this.owner).getDefaultViewModelProviderFactory();
            }
            case 5: {
                ViewModelStoreOwner value = (ViewModelStoreOwner)((Lazy)this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)value : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) return factory;
                }
                return ((IntroRingtoneSetFragment)this.owner).getDefaultViewModelProviderFactory();
            }
        }
        // In this branch owner must be a Context and lazyOwner the store's name; any other kind value
        // reaches these casts.
        Context context = (Context)this.owner;
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        String name = (String) this.lazyOwner;
        Intrinsics.checkNotNullParameter(name, "name");
        // The name gets the .preferences_pb suffix; for example, the name settings gives
        // settings.preferences_pb.
        String fileName = Intrinsics.stringPlus(name, ".preferences_pb");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // The application context's files directory is used whatever Context was passed, so the
        // example name resolves to filesDir/datastore/settings.preferences_pb.
        return new File(context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", fileName));
    }
}
