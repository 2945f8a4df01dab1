/*
 * Builds view models from one application context, with kind picking which view model is made.
 */
package app.feed2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.auth.AuthViewModel
import app.data.remote.FirestoreRepository

internal class ViewModelFactory(
    private val context: Context,
    private val kind: Int,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T =
        when (kind) {
            // Kind 0 ignores modelClass and always returns an AuthViewModel. A request for another
            // class therefore fails later with a ClassCastException at the caller, not here.
            0 ->
                AuthViewModel(context.applicationContext) as T
            else -> {
                if (!modelClass.isAssignableFrom(FeedViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                // A new repository is made on each create call, and like the view model it gets
                // the application context rather than the given one.
                val repository = FirestoreRepository(context.applicationContext)
                FeedViewModel(repository) as T
            }
        }
}
