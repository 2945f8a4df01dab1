/*
 * Chooses which page of the purchase flow to draw from the step it is given, and wires each page's
 * callbacks to the shared MutableState holders. Plan selection reads and writes the plan id,
 * method id and quantity states, and moves stepState to PAYMENT_DETAILS. The details page edits
 * the reference, can step back, and passes the state holders to the data source when the user
 * pays. The confirmation page shows resultState rather than the typed reference.
 */
package app.auth

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.theme.AppTheme
import app.purchase.PurchaseDataSource

/**
 * Animated content of the purchase flow: one page per [PurchaseStep]
 * (select plan, payment details, confirmation).
 */
internal class PurchaseScreenContent(
    private val plans: List<CreditPlan>,
    private val methods: List<PaymentMethod>,
    private val pricePerCredit: Int,
    private val palette: AppTheme,
    private val colors: ColorScheme,
    private val method: PaymentMethod,
    private val plan: CreditPlan,
    private val dataSource: PurchaseDataSource,
    private val context: Context,
    private val onBack: () -> Unit,
    private val onDone: () -> Unit,
    private val planIdState: MutableState<String>,
    private val methodIdState: MutableState<String>,
    private val quantityState: MutableState<String>,
    private val stepState: MutableState<PurchaseStep>,
    private val referenceState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val resultState: MutableState<String>,
) : @Composable (AnimatedContentScope, PurchaseStep) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        step: PurchaseStep,
    ) {
        // The details and confirmation pages use the method and plan fixed at construction, while
        // the selection callbacks only write planIdState and methodIdState. Those pages therefore
        // show whatever method and plan this instance was built with.
        when (step) {
            // Continue sets the step without checking the chosen plan, method or quantity here.
            PurchaseStep.SELECT_PLAN -> selectPlanStep(
                plans = plans,
                methods = methods,
                selectedPlanId = planIdState.value,
                selectedMethodId = methodIdState.value,
                quantity = quantityState.value,
                pricePerCredit = pricePerCredit,
                onSelectPlan = { planIdState.value = it },
                onSelectMethod = { methodIdState.value = it },
                onQuantityChanged = { quantityState.value = it },
                onContinue = { stepState.value = PurchaseStep.PAYMENT_DETAILS },
                palette = palette,
                colors = colors,
            )
            // Back returns to plan selection without clearing referenceState or loadingState, so a
            // typed reference is still there on return.
            PurchaseStep.PAYMENT_DETAILS -> paymentDetailsStep(
                method = method,
                plan = plan,
                reference = referenceState.value,
                submitting = loadingState.value,
                onReferenceChange = { referenceState.value = it },
                onBack = { stepState.value = PurchaseStep.SELECT_PLAN },
                onPay = {
                    dataSource.submitPayment(
                        method,
                        loadingState,
                        planIdState,
                        referenceState,
                        resultState,
                        stepState,
                        context,
                    )
                },
                palette = palette,
                colors = colors,
            )
            // No branch in this class sets CONFIRMATION. submitPayment receives loadingState,
            // resultState and stepState themselves rather than their values, so it is the call
            // able to change them. Done runs onBack before onDone.
            PurchaseStep.CONFIRMATION -> confirmationStep(
                reference = resultState.value,
                method = method,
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
