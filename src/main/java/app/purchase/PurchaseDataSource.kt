package app.purchase

import android.content.Context
import androidx.compose.runtime.MutableState
import app.auth.LikeClickHandler
import app.auth.PaymentInput
import app.auth.PaymentMethod
import app.auth.PurchaseStep
import app.feed2.FeedViewModel

/** Sends the payment request of the purchase flow through the view model. */
class PurchaseDataSource(
    private val viewModel: FeedViewModel,
    private val input: PaymentInput
) {
    /**
     * enabled is the loading flag, title the plan id, amount the typed reference; on success
     * button gets the reference and step the confirmation.
     */
    fun submitPayment(
        state: PaymentMethod,
        enabled: MutableState<Boolean>,
        title: MutableState<String>,
        amount: MutableState<String>,
        button: MutableState<String>,
        step: MutableState<PurchaseStep>,
        context: Context
    ) {
        LikeClickHandler(viewModel, input, enabled, title, amount, button, step, context).invoke()
    }
}
