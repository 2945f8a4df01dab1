/*
 * Loads a user's payment status in two stages inside one coroutine: a cached value first, then the
 * latest backend value, each written to paymentStatus only when non-null.
 */
package app.feed2

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun FeedViewModel.loadPaymentStatus(scope: CoroutineScope, uid: String) {
    val repo = repository
    scope.launch {
        try {
            val cached = repo.getPaymentStatus(uid)
            if (cached != null) {
                paymentStatus.value = cached
            }
        } catch (err: Exception) {
            Log.e("FeedViewModel", "loadPaymentStatus cache read failed", err)
        }
        // This is a separate try, so a failed cache read still lets the backend value be fetched
        // and replace it.
        try {
            val backendStatus = repo.getLatestPaymentStatus(uid)
            if (backendStatus != null) {
                paymentStatus.value = backendStatus
            }
        } catch (err: Exception) {
            Log.e("FeedViewModel", "loadPaymentStatus error", err)
        }
    }
}
