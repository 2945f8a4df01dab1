/*
 * Reads or attaches a view tree's SavedStateRegistryOwner through the AndroidX extension
 * functions; the lookup walks up through ancestors and yields null if none is set.
 */
package savedstate

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/** The saved-state registry owner of a view tree. */
object ViewTreeSavedState {
    fun getOwner(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()
    fun setOwner(view: View, owner: SavedStateRegistryOwner) = view.setViewTreeSavedStateRegistryOwner(owner)
}
