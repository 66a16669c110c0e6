/*
 * Stores the compat object once at construction; the field is final, so a wrapper stays tied to
 * one provider for its whole life.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * The platform node provider that forwards to an app provider (AccessibilityNodeProviderCompat's
 * API 19 wrapper, which the library keeps private).
 */
public class ProviderWrapper extends AccessibilityNodeProvider {
    public final Object compat;

    public ProviderWrapper(Object compat) {
        this.compat = compat;
    }
}
