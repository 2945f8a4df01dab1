package com.talvatro.app.data

import androidx.annotation.Keep

/** A pro-verification request, stored at verification_requests/{userId}. */
@Keep
data class VerificationRequest(
    val userId: String = "",
    val accountType: String = "personal",
    val name: String = "",
    val businessName: String? = null,
    val businessRegistration: String? = null,
    val idNumber: String = "",
    val phone: String = "",
    val dateOfBirth: String? = null,
    val address: String = "",
    val taxId: String? = null,
    val country: String = "",
    val email: String = "",
    val idFrontImageUrl: String = "",
    val idBackImageUrl: String? = null,
    val timestamp: Long = 0L
)
