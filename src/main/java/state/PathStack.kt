package state

import androidx.lifecycle.viewmodel.CreationExtras

/** Holds the creation extras of the activity it was last set from. */
class PathStack {
    var extras: CreationExtras? = null
}
