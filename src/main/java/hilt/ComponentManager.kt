package hilt

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import state.PathStack

/**
 * Manages the activity's component. The activity's manager delegates to a retained manager, whose
 * delegate is the activity itself; the component it hands out is that delegate.
 */
class ComponentManager(val activity: ComponentActivity, val delegate: Any = ComponentManager(activity, activity)) {
    fun generatedComponent(): Any = delegate
}

/** The view model that keeps the retained holder across activity recreation. */
class RetainedComponentViewModel : ViewModel() {
    val pathStack = PathStack()
}
