/*
 * Files a payment request for the signed-in buyer in Firestore, marks the payment pending and
 * reports the outcome through the callbacks.
 */
package app.feed2

import com.talvatro.app.data.PaymentRequest
import kotlinx.coroutines.tasks.await

suspend fun FeedViewModel.submitPaymentJob(itemId: String, amount: Int, quantity: Int, description: String, onSuccess: () -> Unit, onError: (String) -> Unit) {
	try {
		val buyerId = repository.getCurrentUserId() ?: throw Exception("Not logged in")
		val request = PaymentRequest(
			userId = buyerId,
			planId = itemId,
			amount = amount,
			credits = quantity,
			referenceNumber = description.trim()
		)
		
		// The trimmed description doubles as the document id, so a repeated reference overwrites
		// the earlier request.
		repository.getFirestore().collection("payment_requests").document(request.referenceNumber).set(request).await()
		
		paymentStatus.value = "pending"
		
		onSuccess()
	} catch (e: Exception) {
		errorMessage.value = e.localizedMessage ?: "Failed to submit payment request"
		onError(e.localizedMessage ?: "Submission failed")
	}
}
