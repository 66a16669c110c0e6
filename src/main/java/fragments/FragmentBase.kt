/*
 * A ViewOwner builds a SavedStateRegistryController for the given owner and wraps it in a
 * StateController, whose restore hands the bundle to performRestore. savedState starts null and is
 * set by callers.
 */
package fragments

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

/** A fragment's view state as the copied fragment code restores it into its view's owner. */
class FragmentBase(@JvmField val viewOwner: ViewOwner) {
    @JvmField
    var savedState: Bundle? = null

    /** The view lifecycle owner of a fragment, with the controller of its saved state. */
    class ViewOwner(owner: SavedStateRegistryOwner) {
        @JvmField
        val savedStateController = StateController(SavedStateRegistryController.create(owner))
    }

    class StateController(private val controller: SavedStateRegistryController) {
        fun restore(state: Bundle?) = controller.performRestore(state)
    }
}
