package app.screens;

import android.content.Context;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.d0_2;

import app.ui.HiltRecyclerFragment;
import com.norsadex.sleep.fragments.MyAlarmFragment;
import com.norsadex.sleep.fragments.MySleepFragment;
import com.norsadex.sleep.intro.IntroBedSoundFragment;
import com.norsadex.sleep.intro.IntroRingtoneSetFragment;

import java.io.File;

/**
 * Factory suppliers for several fragments, plus a file path for a named preferences store when
 * kind is not 0 to 5.
 */
public final class StoreSupplier extends T6.j_2 implements S6.a {
    public final int kind;
    public final Object owner;
    public final Object lazyOwner;

    public StoreSupplier(Object object, int n3, Object object2) {
        super(0);
        this.kind = n3;
        this.owner = object;
        this.lazyOwner = object2;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0: {
                d0_2 value = (d0_2)((H6.d_2)this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner = value instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2)value : null;
                if (factoryOwner != null) {
                    a0_2 factory = factoryOwner.d();
                    // The owner's own factory wins; the fragment's factory is only a fallback when
                    // the owner has none or returns null.
                    if (factory != null) return factory;
                }
                return ((HomeFragment)this.owner).d();
            }
            case 1: {
                d0_2 value = (d0_2)((H6.d_2)this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner = value instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2)value : null;
                if (factoryOwner != null) {
                    a0_2 factory = factoryOwner.d();
                    if (factory != null) return factory;
                }
                return ((HiltRecyclerFragment)this.owner).d();
            }
            case 2: {
                d0_2 value = (d0_2)((H6.d_2)this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner = value instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2)value : null;
                if (factoryOwner != null) {
                    a0_2 factory = factoryOwner.d();
                    if (factory != null) return factory;
                }
                return ((MyAlarmFragment)this.owner).d();
            }
            case 3: {
                d0_2 value = (d0_2)((H6.d_2)this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner = value instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2)value : null;
                if (factoryOwner != null) {
                    a0_2 factory = factoryOwner.d();
                    if (factory != null) return factory;
                }
                return ((MySleepFragment)this.owner).d();
            }
            case 4: {
                d0_2 value = (d0_2)((H6.d_2)this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner = value instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2)value : null;
                if (factoryOwner != null) {
                    a0_2 factory = factoryOwner.d();
                    if (factory != null) return factory;
                }
                return ((IntroBedSoundFragment)this.owner).d();
            }
            case 5: {
                d0_2 value = (d0_2)((H6.d_2)this.lazyOwner).getValue();
                androidx.lifecycle.i_2 factoryOwner = value instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2)value : null;
                if (factoryOwner != null) {
                    a0_2 factory = factoryOwner.d();
                    if (factory != null) return factory;
                }
                return ((IntroRingtoneSetFragment)this.owner).d();
            }
        }
        // In this branch owner must be a Context and lazyOwner an h0.b_2; any other kind value
        // reaches these casts.
        Context context = (Context)this.owner;
        T6.i_2.d(context, "applicationContext");
        String name = ((h0.b_2)this.lazyOwner).a;
        T6.i_2.e(name, "name");
        String fileName = T6.i_2.h(".preferences_pb", name);
        T6.i_2.e(fileName, "fileName");
        // Example: name "x" gives the file "x.preferences_pb" under "datastore/" in the app files
        // directory.
        return new File(context.getApplicationContext().getFilesDir(), T6.i_2.h(fileName, "datastore/"));
    }
}
