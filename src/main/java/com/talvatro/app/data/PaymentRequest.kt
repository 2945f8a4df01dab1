/*
 * Records one payment submission: new requests start as "pending", and submittedAt defaults to
 * construction time in milliseconds.
 */
package com.talvatro.app.data

import androidx.annotation.Keep

@Keep
data class PaymentRequest(
    val userId: String = "",
    val planId: String = "",
    val amount: Int = 0,
    val credits: Int = 0,
    val referenceNumber: String = "",
    val status: String = "pending",
    val submittedAt: Long = System.currentTimeMillis()
)
