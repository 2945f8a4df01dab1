package app.feed2

import app.data.remote.FirestoreRepository
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.talvatro.app.StandInsRule
import com.talvatro.app.app
import com.talvatro.app.signInWithGoogle
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Buying credits: the view model's payment request is stored for review as pending. */
@RunWith(AndroidJUnit4::class)
class PaymentRequestTest {
    @get:Rule val standIns = StandInsRule()

    @Test fun paymentRequestIsStoredPending() = runBlocking {
        val uid = signInWithGoogle("bea@example.com", "Bea").uid
        val repo = FirestoreRepository(app)
        val vm = FeedViewModel(repo)
        var ok = false
        vm.submitPayment("plan_basic", 30, 500, " REF-123 ", { ok = true }, { error(it) })
        assertTrue(ok)
        assertEquals("pending", vm.paymentStatus.value)
        assertEquals("pending", repo.getLatestPaymentStatus(uid))
        val doc = repo.getFirestore().collection("payment_requests").document("REF-123").get().await()
        assertEquals(listOf(uid, "plan_basic", 500L), listOf(doc.getString("userId"), doc.getString("planId"), doc.getLong("amount")))
    }
}
