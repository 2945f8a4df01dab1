package app.auth

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Payment method model
 */
data class PaymentMethod(
    val id:            String,
    val name:          String,
    val accountNumber: String,
    val icon: ImageVector,

    val ussdCode:      String?,
    val appPackage:    String
)
