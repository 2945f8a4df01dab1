package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import builder.ComponentBuilder

/** The activity's default factory: no view model here is injected, so each is built by the delegate. */
class InjectingViewModelFactory(
    private val delegate: ViewModelProvider.Factory,
    private val builder: ComponentBuilder
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        delegate.create(modelClass, extras)
}
