/*
 * Renders a payment card for a credit plan in three parts: an optional QR code with a scan
 * caption, a panel showing the payment account's name and number beside a copy button, and a row
 * of two buttons that call the account or dial its USSD code. All inputs are constructor vals, so
 * a different QR bitmap or account needs a new instance. The copy and dial actions both use
 * account.ussdCode, and fall back to an empty string when it is null.
 */
package app.auth

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import clipboard.ClipboardHandler

/**
 * qrCode decides whether the QR section appears. colors supplies the panel's surface colours and
 * palette the caption colour. clipboard and context are only passed through to the copy, call and
 * dial actions.
 */
class PaymentDetailsContent(
    val qrCode: Bitmap?,
    val colors: ColorScheme,
    val plan: app.auth.CreditPlan,
    val palette: app.theme.AppTheme,
    val clipboard: ClipboardHandler,
    val context: Context,
    val account: PaymentMethod,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
            Column(
                modifier = Modifier.padding(
                    16.dp
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With no bitmap, the QR box, its 8dp spacer and the caption are all skipped, and
                // the column starts with the 14dp spacer.
                if (qrCode != null) {
                    // clip comes before background, so the rectangular gray fill is trimmed to the
                    // 12dp rounded corners. The padding after it insets the image: in the 150dp
                    // box the QR is drawn at 150 − 2×8 = 134dp square.
                    Box(
                        modifier = Modifier.size(
                            150.dp
                        ).clip(
                            shape = RoundedCornerShape(12.dp)
                        ).background(
                            color = Color.Gray,
                            shape = RectangleShape
                        ).padding(
                            8.dp
                        ),
                        content = { 
                            Image(
                                bitmap = qrCode.asImageBitmap(),
                                contentDescription = "Payment QR Code",
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    )
                    Spacer(
                        modifier = Modifier.height(
                            8.dp
                        )
                    )
                    // Amount and currency are shown exactly as the plan holds them, with no
                    // formatting applied here.
                    Text(
                        text = "Scan to Pay ${plan.amount} (${plan.currency})",
                        color = palette.primary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                // This 14dp gap separates the QR section from the account panel, or sits at the
                // top of the column when the QR section is skipped.
                Spacer(
                    modifier = Modifier.height(
                        14.dp
                    )
                )
                // The same clip-then-background order gives the account panel rounded 10dp corners
                // in the surface colour. SpaceBetween pushes the account text to the start and the
                // copy button to the end.
                Row(
                    modifier = Modifier.fillMaxWidth().clip(
                        shape = RoundedCornerShape(10.dp)
                    ).background(
                        color = colors.surface,
                        shape = RectangleShape
                    ).padding(
                        horizontal = 12.dp,
                        vertical = 10.dp
                    ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The first line appends " Account" to the name, so a name of "Bank" displays
                    // "Bank Account". The number below is shown unformatted, in bold 16sp.
                    Column(
                        horizontalAlignment = Alignment.Start,
                        content = { 
                            Text(
                                text = "${account.name} Account",
                                color = colors.onSurfaceVariant,
                                fontSize = 10.sp
                            )
                            Text(
                                text = account.accountNumber,
                                fontWeight = FontWeight.Bold,
                                fontSize = 16.sp,
                                color = colors.onSurface
                            )
                        }
                    )
                    // Copies account.ussdCode through the clipboard handler with the current
                    // context, or an empty string when the code is null.
                    FilledTonalButton(
                        onClick = { clipboard.copy(
                            content = account.ussdCode.orEmpty(),
                            context = context
                        ) },
                        shape = RoundedCornerShape(8.dp),
                        contentPadding = PaddingValues(
                            start = 12.dp,
                            top = 6.dp,
                            end = 12.dp,
                            bottom = 6.dp
                        )
                    ) {
                        Text(
                            text = "Copy Reference"
                        )
                    }
                }
                Spacer(
                    modifier = Modifier.height(
                        10.dp
                    )
                )
                // Both buttons take weight 1f after an 8dp gap, so they split the remaining width
                // equally: in a 300dp row each is (300 − 8) / 2 = 146dp wide. The second button is
                // labelled with the USSD code itself. With a null code it shows no text, yet still
                // calls dialCode with an empty string.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = 8.dp
                    ),
                    content = { 
                        OutlinedButton(
                            onClick = { callAccount(
                                account = account,
                                context = context
                            ) },
                            modifier = Modifier.weight(
                                weight = 1f
                            ),
                            shape = RoundedCornerShape(8.dp),
                            contentPadding = PaddingValues(
                                vertical = 6.dp
                            ),
                            content = {
                                Text(
                                    text = account.name
                                )
                            }
                        )
                        OutlinedButton(
                            onClick = { dialCode(
                                code = account.ussdCode.orEmpty(),
                                context = context
                            ) },
                            modifier = Modifier.weight(
                                weight = 1f
                            ),
                            shape = RoundedCornerShape(8.dp),
                            contentPadding = PaddingValues(
                                vertical = 6.dp
                            ),
                            content = {
                                Text(
                                    text = account.ussdCode.orEmpty()
                                )
                            }
                        )
                    }
                )
            }
    }
}
