/*
 * Runs the credit purchase as three steps held in remembered state inside PaywallScreen. The
 * chosen plan id, method id, typed quantity, reference, loading flag and result are plain strings
 * or flags. The plan, method and PurchaseDataSource are derived from them on every recomposition.
 * AnimatedContent switches on the step, and PurchaseScreenContent receives every state holder, so
 * step composables such as selectPlanStep, paymentDetailsStep and confirmationStep change state
 * only through callbacks. PaymentCallbacks ends a submission by turning loading off, copying the
 * reference into the result and moving to CONFIRMATION.
 */
@file:JvmName("PaywallScreenKt")
package app.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed2.FeedViewModel
import app.theme.AppTheme
import app.theme.TalvatroTheme
import app.purchase.PurchaseDataSource
import clipboard.ClipboardHandler

/** The steps of the credits purchase. */
enum class PurchaseStep { SELECT_PLAN, PAYMENT_DETAILS, CONFIRMATION }

/** A credit plan: its id, price, currency and the credits it buys. */
data class CreditPlan(@JvmField val id: String, @JvmField val amount: Int, @JvmField val currency: String = "ETB", @JvmField val credits: Int)

/** What is bought: the credits (period) and the amount as typed or priced. */
data class PaymentInput(val period: Int, val amountText: String)

/**
 * Kind 1 is the success of a payment request: loading ends, the submitted reference becomes the
 * result and the flow moves on to the confirmation.
 */
class PaymentCallbacks(
    private val loading: androidx.compose.runtime.MutableState<Boolean>,
    private val reference: androidx.compose.runtime.State<*>,
    private val result: androidx.compose.runtime.MutableState<*>,
    private val step: androidx.compose.runtime.MutableState<*>,
    private val kind: Int
) : () -> Unit {
    /**
     * The body does not branch on kind. result and step are written through unchecked casts, so
     * the holders passed in must accept the reference's value and a PurchaseStep; a wrong type
     * only fails later, when the value is read back.
     */
    override fun invoke() {
        loading.value = false
        (result as androidx.compose.runtime.MutableState<Any?>).value = reference.value
        (step as androidx.compose.runtime.MutableState<Any?>).value = PurchaseStep.CONFIRMATION
    }
}

/** 12500 becomes "12,500". */
fun formatAmount(amount: Int): String = "%,d".format(amount)

/** Opens the payment method's app, if installed. */
fun callAccount(account: PaymentMethod, context: Context) {
    // getLaunchIntentForPackage gives null when the package is missing or has no launcher
    // activity, and then nothing opens and no error is shown.
    val intent = context.packageManager.getLaunchIntentForPackage(account.appPackage) ?: return
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Opens the dialer with a USSD code. */
fun dialCode(code: String, context: Context) {
    // Uri.encode turns '#' into %23, so "*000#" becomes "tel:*000%23"; left raw, '#' would start a
    // URI fragment and the dialer would get only "*000".
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(code)))
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Buying credits: choose a plan (or a custom quantity) and a payment method, pay and submit the
 * transaction reference, then the confirmation. The plans, payment accounts and price per credit
 * are the app's own (CreditSettings.kt).
 */
@Composable
fun PaywallScreen(
    viewModel: FeedViewModel,
    onDismiss: () -> Unit,
    onSuccess: () -> Unit
) {
    val context = LocalContext.current
    val palette = TalvatroTheme.talvatroBrand()
    val colors = MaterialTheme.colorScheme
    // These holders survive recomposition but not a configuration change, because they use
    // remember and not rememberSaveable. An empty id means nothing has been chosen yet.
    val planId = remember { mutableStateOf("") }
    val methodId = remember { mutableStateOf("") }
    val quantity = remember { mutableStateOf("") }
    val step = remember { mutableStateOf(PurchaseStep.SELECT_PLAN) }
    val reference = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    val result = remember { mutableStateOf("") }

    // Empty or non-numeric input counts as 0 credits.
    val typed = quantity.value.toIntOrNull() ?: 0
    // Any id not in creditPlans, including "custom" and the initial "", yields a custom plan.
    // Example: quantity "600" gives CreditPlan("custom", 6000, credits = 600) at 10 ETB per
    // credit.
    val plan = creditPlans.firstOrNull { it.id == planId.value } ?: CreditPlan("custom", typed * PRICE_PER_CREDIT, credits = typed)
    // With no method chosen, the first one is used; first() throws if paymentMethods is empty.
    val method = paymentMethods.firstOrNull { it.id == methodId.value } ?: paymentMethods.first()
    // Rebuilt on each recomposition from the current plan. Example: the standard plan gives
    // PaymentInput(1000, "8500").
    val dataSource = PurchaseDataSource(viewModel, PaymentInput(plan.credits, plan.amount.toString()))

    // `current` is the step this branch of the animation renders, which can differ from step.value
    // while the old step animates out.
    AnimatedContent(targetState = step.value, label = "purchaseStep") { current ->
        PurchaseScreenContent(
            creditPlans, paymentMethods, PRICE_PER_CREDIT, palette, colors,
            method,
            plan, dataSource, context, onDismiss, onSuccess,
            planId, methodId, quantity, step, reference, loading, result
        ).invoke(this, current)
    }
}

/**
 * Lists the plans, a custom-quantity card and the payment methods, then a Continue button gated on
 * the choices.
 */
@Composable
fun selectPlanStep(
    plans: List<CreditPlan>,
    methods: List<PaymentMethod>,
    selectedPlanId: String,
    selectedMethodId: String,
    quantity: String,
    pricePerCredit: Int,
    onSelectPlan: (String) -> Unit,
    onSelectMethod: (String) -> Unit,
    onQuantityChanged: (String) -> Unit,
    onContinue: () -> Unit,
    palette: AppTheme,
    colors: ColorScheme
) {
    // The padding comes after verticalScroll, so it scrolls with the content instead of framing
    // the viewport.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text("Buy Credits", color = colors.onSurface, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        plans.forEach { plan ->
            updatePlanCard(plan, plan.id == selectedPlanId, { onSelectPlan(plan.id) }, palette, colors)
        }
        // Tapping this card sets the plan id to "custom", which matches no entry in creditPlans,
        // so PaywallScreen prices the plan from the typed quantity.
        Surface(
            modifier = Modifier.fillMaxWidth().clickable { onSelectPlan("custom") },
            shape = RoundedCornerShape(12.dp),
            border = BorderStroke(if (selectedPlanId == "custom") 2.dp else 1.dp, if (selectedPlanId == "custom") palette.primary else colors.outlineVariant)
        ) {
            // An unparsable quantity shows as 0 credits costing 0.
            QuantityInputSection(colors, quantity.toIntOrNull() ?: 0, palette, quantity, onQuantityChanged, (quantity.toIntOrNull() ?: 0) * pricePerCredit).invoke()
        }
        methods.forEach { method ->
            Surface(
                modifier = Modifier.fillMaxWidth().clickable { onSelectMethod(method.id) },
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(if (method.id == selectedMethodId) 2.dp else 1.dp, if (method.id == selectedMethodId) palette.primary else colors.outlineVariant)
            ) {
                // The Column supplies the ColumnScope that PaymentMethodCardContent takes as its
                // argument.
                Column { PaymentMethodCardContent(method, colors, palette).invoke(this) }
            }
        }
        // A custom plan needs at least 500 credits: "499" keeps Continue disabled and "500"
        // enables it, for 5,000 ETB.
        Button(
            onClick = onContinue,
            enabled = selectedPlanId.isNotEmpty() && selectedMethodId.isNotEmpty() && (selectedPlanId != "custom" || (quantity.toIntOrNull() ?: 0) >= 500),
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = palette.primary, contentColor = palette.onPrimary)
        ) { Text("Continue") }
    }
}

/** The payment details of the method and the reference field; submitting is true while the reference is sent. */
@Composable
fun paymentDetailsStep(
    method: PaymentMethod,
    plan: CreditPlan,
    reference: String,
    submitting: Boolean,
    onReferenceChange: (String) -> Unit,
    onBack: () -> Unit,
    onPay: () -> Unit,
    palette: AppTheme,
    colors: ColorScheme
) {
    // The context is passed on to PaymentDetailsContent together with ClipboardHandler.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Tapping the price in this header runs onBack, the same as the Back button.
        updateTitledSection("Pay", plan, onBack, palette, colors)
        PaymentDetailsContent(null, colors, plan, palette, ClipboardHandler, context, method).invoke()
        // The reference is not validated here; the pay button below only requires it to be
        // non-blank.
        OutlinedTextField(
            value = reference,
            onValueChange = onReferenceChange,
            label = { Text("Transaction Reference No.") },
            placeholder = { Text("e.g. FT240821XXXX") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = onBack, modifier = Modifier.weight(1f)) { BackButtonLabel(this) }
            // Disabled while submitting, so a second tap cannot resend. A reference of only spaces
            // counts as blank.
            Button(
                onClick = onPay,
                enabled = !submitting && reference.isNotBlank(),
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(containerColor = palette.primary, contentColor = palette.onPrimary)
            ) { SubmitButtonContent(submitting, palette).invoke(this) }
        }
    }
}

/**
 * Confirms the submission and shows the reference as typed and the method's name; onDone closes
 * the flow.
 */
@Composable
fun confirmationStep(
    reference: String,
    method: PaymentMethod,
    onDone: () -> Unit,
    palette: AppTheme,
    colors: ColorScheme
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("Payment submitted", color = colors.onSurface, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text("Reference: $reference", color = colors.onSurfaceVariant)
        Text("Your credits are added once the ${method.name} payment is confirmed.", color = colors.onSurfaceVariant)
        Button(
            onClick = onDone,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = palette.primary, contentColor = palette.onPrimary)
        ) { DoneButtonLabel(this) }
    }
}

/** One plan to choose: its credits and price, outlined when selected; a tap selects it. */
@Composable
fun updatePlanCard(plan: CreditPlan, selected: Boolean, onSelect: () -> Unit, theme: AppTheme, style: ColorScheme) {
    // Example: the standard plan reads "1,000 credits · 8,500 ETB", with the grouping separator
    // taken from the default locale by "%,d".
    Surface(
        modifier = Modifier.fillMaxWidth().clickable { onSelect() },
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) theme.primary else style.outlineVariant)
    ) {
        Text(
            "${formatAmount(plan.credits)} credits · ${formatAmount(plan.amount)} ${plan.currency}",
            color = style.onSurface,
            modifier = Modifier.padding(14.dp)
        )
    }
}

/** A title with the plan's price; the action (back to the plans) is on the price. */
@Composable
fun updateTitledSection(title: String, plan: CreditPlan, onAction: () -> Unit, theme: AppTheme, colors: ColorScheme) {
    // SpaceBetween puts the title at the start and the price at the end of the row.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(title, color = colors.onSurface, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(
            "${formatAmount(plan.amount)} ${plan.currency}",
            color = theme.primary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.clickable { onAction() }
        )
    }
}
