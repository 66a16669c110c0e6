/*
 * Lazy producer of view-model plumbing from an owner held in a Lazy. Even kinds 0 to 10 return the
 * owner's ViewModelStore. Odd kinds 1 to 11 return its default CreationExtras, or
 * CreationExtras.Empty when it offers none. Any other kind returns source itself unchanged.
 * HomeFragment gives kinds 0 and 1 the same lazy, so its store and extras come from one owner.
 */
package app.screens;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Constructed with kind first, then source; kind alone picks the branch in invoke.
 */
public final class ViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    /**
     * For kinds 0 to 11 this must be a Lazy yielding a ViewModelStoreOwner. The first getValue
     * creates the owner and later calls reuse it.
     */
    public final Object source;

    public ViewModelSupplier(int n3, Object object) {
        super(0);
        this.kind = n3;
        this.source = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return ((ViewModelStoreOwner)((Lazy)this.source).getValue()).getViewModelStore();
            }
            // Kind 9 sits out of numeric order but behaves like every other odd kind.
            case 9: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
                // instanceof is also false for null, so a null owner reaches the same fallback as
                // an owner without default extras.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                // Owners that offer no default extras fall back to CreationExtras.Empty.
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 1: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 2: {
                return ((ViewModelStoreOwner)((Lazy)this.source).getValue()).getViewModelStore();
            }
            case 3: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 4: {
                return ((ViewModelStoreOwner)((Lazy)this.source).getValue()).getViewModelStore();
            }
            case 5: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 6: {
                return ((ViewModelStoreOwner)((Lazy)this.source).getValue()).getViewModelStore();
            }
            case 7: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            // Kinds 8 and 10 both return the store, following the even-kind rule.
            case 8: {
                return ((ViewModelStoreOwner)((Lazy)this.source).getValue()).getViewModelStore();
            }
            case 10: {
                return ((ViewModelStoreOwner)((Lazy)this.source).getValue()).getViewModelStore();
            }
            case 11: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.source).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
        // Kinds below 0 or above 11 hand back source untouched; for example, kind 12 built with a
        // String returns that String.
        return this.source;
    }
}
