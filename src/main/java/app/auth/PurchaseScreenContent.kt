package app.auth

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.bookmark.AppTheme
import app.purchase.PurchaseDataSource

/**
 * Animated content of the purchase flow: one page per [PurchaseStep]
 * (select plan, payment details, confirmation).
 */
internal class PurchaseScreenContent(
    private val listings: List<ListingState>,
    private val options: List<PaymentMethod>,
    private val stepCount: Int,
    private val palette: AppTheme,
    private val colors: ColorScheme,
    private val state: PaymentMethod,
    private val actions: PurchaseActions,
    private val dataSource: PurchaseDataSource,
    private val context: Context,
    private val onBack: () -> Unit,
    private val onDone: () -> Unit,
    private val titleState: MutableState<String>,
    private val labelState: MutableState<String>,
    private val valueState: MutableState<String>,
    private val stepState: MutableState<PurchaseStep>,
    private val amountState: MutableState<String>,
    private val enabledState: MutableState<Boolean>,
    private val buttonState: MutableState<String>,
) : @Composable (AnimatedContentScope, PurchaseStep) -> Unit {

    /**
     * Renders one page per step. Each page reads the states at composition, so any write through a
     * callback re-renders it with the new values.
     */
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        step: PurchaseStep,
    ) {
        when (step) {
            PurchaseStep.SELECT_PLAN -> selectPlanStep(
                listings = listings,
                options = options,
                title = titleState.value,
                label = labelState.value,
                value = valueState.value,
                stepCount = stepCount,
                onSearch = { titleState.value = it },
                onSelectOption = { labelState.value = it },
                onQuantityChanged = { valueState.value = it },
                onContinue = { stepState.value = PurchaseStep.PAYMENT_DETAILS },
                palette = palette,
                colors = colors,
            )
            // Back returns to plan selection without clearing amountState or enabledState, so a
            // typed amount is still there on return.
            PurchaseStep.PAYMENT_DETAILS -> paymentDetailsStep(
                state = state,
                actions = actions,
                amount = amountState.value,
                enabled = enabledState.value,
                onAmount = { amountState.value = it },
                onBack = { stepState.value = PurchaseStep.SELECT_PLAN },
                onPay = {
                    dataSource.submitPayment(
                        state,
                        enabledState,
                        titleState,
                        amountState,
                        buttonState,
                        stepState,
                        context,
                    )
                },
                palette = palette,
                colors = colors,
            )
            PurchaseStep.CONFIRMATION -> confirmationStep(
                plan = buttonState.value,
                state = state,
                onDone = {
                    onBack()
                    onDone()
                },
                palette = palette,
                colors = colors,
            )
        }
    }
}
