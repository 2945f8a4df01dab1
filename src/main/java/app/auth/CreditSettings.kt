@file:JvmName("CreditSettings")
package app.auth

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.PhoneAndroid

// The app's credit settings, read by PaywallScreen. PLACEHOLDERS: the price, the plans and the
// payment accounts below stand in for the owner's real ones, which replace them before release;
// no account, code or package here is a real provider's.

/** Price of one credit in ETB: a custom quantity costs quantity × this. Placeholder. */
const val PRICE_PER_CREDIT = 10

/** The plans: id, price in ETB and the credits each buys. Placeholders. */
@JvmField
val creditPlans = listOf(
    CreditPlan("starter", 4_500, credits = 500),
    CreditPlan("standard", 8_500, credits = 1_000),
    CreditPlan("business", 40_000, credits = 5_000)
)

/** Where the buyer pays: id, name, account number, icon, USSD code (or null) and app package. Placeholders. */
@JvmField
val paymentMethods = listOf(
    PaymentMethod("bank", "Sample Bank", "1000000000001", Icons.Filled.AccountBalance, "*000#", "com.example.samplebank"),
    PaymentMethod("wallet", "Sample Wallet", "0900000000", Icons.Filled.PhoneAndroid, "*111#", "com.example.samplewallet")
)
