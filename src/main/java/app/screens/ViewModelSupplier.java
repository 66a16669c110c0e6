package app.screens;

import androidx.lifecycle.d0_2;

/**
 * Lazy suppliers for view model wiring. Even kinds, and 9, 1, 3, 5, 7, 11, read the lazily made
 * owner; kinds outside 0 to 11 return source itself.
 */
public final class ViewModelSupplier extends T6.j_2 implements S6.a {
    public final int kind;
    public final Object source;

    public ViewModelSupplier(int n3, Object object) {
        super(0);
        this.kind = n3;
        this.source = object;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0: {
                // Reading the lazy value here creates the owner on first use, so the store is
                // taken only when the view model is first asked for.
                return ((d0_2)((H6.d_2)this.source).getValue()).f();
            }
            case 9: {
                d0_2 owner = (d0_2)((H6.d_2)this.source).getValue();
                androidx.lifecycle.i_2 factoryOwner = owner instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2)owner : null;
                // Owners that offer no default extras fall back to the shared empty value s0.a.b.
                return factoryOwner != null ? factoryOwner.e() : s0.a.b;
            }
            case 1: {
                d0_2 owner = (d0_2)((H6.d_2)this.source).getValue();
                androidx.lifecycle.i_2 factoryOwner = owner instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2)owner : null;
                return factoryOwner != null ? factoryOwner.e() : s0.a.b;
            }
            case 2: {
                return ((d0_2)((H6.d_2)this.source).getValue()).f();
            }
            case 3: {
                d0_2 owner = (d0_2)((H6.d_2)this.source).getValue();
                androidx.lifecycle.i_2 factoryOwner = owner instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2)owner : null;
                return factoryOwner != null ? factoryOwner.e() : s0.a.b;
            }
            case 4: {
                return ((d0_2)((H6.d_2)this.source).getValue()).f();
            }
            case 5: {
                d0_2 owner = (d0_2)((H6.d_2)this.source).getValue();
                androidx.lifecycle.i_2 factoryOwner = owner instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2)owner : null;
                return factoryOwner != null ? factoryOwner.e() : s0.a.b;
            }
            case 6: {
                return ((d0_2)((H6.d_2)this.source).getValue()).f();
            }
            case 7: {
                d0_2 owner = (d0_2)((H6.d_2)this.source).getValue();
                androidx.lifecycle.i_2 factoryOwner = owner instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2)owner : null;
                return factoryOwner != null ? factoryOwner.e() : s0.a.b;
            }
            case 8: {
                return ((d0_2)((H6.d_2)this.source).getValue()).f();
            }
            case 10: {
                return ((d0_2)((H6.d_2)this.source).getValue()).f();
            }
            case 11: {
                d0_2 owner = (d0_2)((H6.d_2)this.source).getValue();
                androidx.lifecycle.i_2 factoryOwner = owner instanceof androidx.lifecycle.i_2 ? (androidx.lifecycle.i_2)owner : null;
                return factoryOwner != null ? factoryOwner.e() : s0.a.b;
            }
        }
        return this.source;
    }
}
