package app.feed2

import com.talvatro.app.data.PaymentRequest
import kotlinx.coroutines.tasks.await

suspend fun FeedViewModel.submitPaymentJob(itemId: String, amount: Int, quantity: Int, description: String, onSuccess: () -> Unit, onError: (String) -> Unit) {
	try {
		val buyerId = repository.getCurrentUserId() ?: throw Exception("Not logged in")
		val request = PaymentRequest(
			buyerId = buyerId,
			itemId = itemId,
			amount = amount,
			quantity = quantity,
			description = description.trim()
		)
		
		// The document id is request.referenceNumber, so set() replaces any existing document
		// under that id.
		repository.getFirestore().collection("payment_requests").document(request.referenceNumber).set(request).await()
		
		selectedListing.value = "pending"
		
		// Reached only after the awaited write completes without throwing.
		onSuccess()
	} catch (e: Exception) {
		selectedSellerProfile.value = e.localizedMessage ?: "Failed to submit payment request"
		onError(e.localizedMessage ?: "Submission failed")
	}
}
