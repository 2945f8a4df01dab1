/*
 * Drives the credit purchase flow under Robolectric and Compose testing. One rule seeds the user
 * before a second launches the activity. Helpers open the sheet, pick a custom quantity or a plan
 * and a payment method, and reach the payment details. Submitting a reference writes a
 * payment_requests document keyed by that reference. The tests read that document back from
 * Firestore and compare it with the chosen plan or with the quantity times PRICE_PER_CREDIT. The
 * helpers depend on order: openBuyCredits, then the sheet swipes, then the choices, because each
 * needs the screen the previous one left.
 */
package app.auth

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.isDialog
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.talvatro.app.StandInsRule
import com.talvatro.app.mainActivityRule
import com.talvatro.app.app
import com.talvatro.app.seedUser
import com.talvatro.app.signInWithGoogle
import kotlinx.coroutines.tasks.await
import com.talvatro.app.runIdlingMain
import com.talvatro.app.settle
import com.talvatro.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Buying credits, through MainActivity with a signed-in, verified user: the You tab's Buy Credits opens the app's
 * own sheet, with the plans, payment methods and price per credit that the app ships (CreditSettings.kt).
 */
@RunWith(AndroidJUnit4::class)
class CreditsTest {
    /**
     * Set inside the order-0 rule's block, so it holds the signed-in user's id only once that rule
     * has run; the stored userId is compared against it.
     */
    private var uid = ""
    /**
     * Order 0 puts the sign-in and the approved verificationStatus in place before the order-1
     * rule launches the activity that reads them.
     */
    @get:Rule(order = 0) val standIns = StandInsRule {
        uid = signInWithGoogle("bea@example.com", "Bea").uid
        seedUser(uid, "bea", "verificationStatus" to "approved")
    }
    @get:Rule(order = 1) val compose = mainActivityRule()

    /**
     * Every test pays with the first shipped method, so its name, account number, USSD code and
     * app package are what the assertions expect.
     */
    private val method = paymentMethods.first()

    private fun settle() = compose.settle()

    /**
     * Settles after each click so the next node exists before it is looked up; the You tab is
     * found by its content description.
     */
    private fun openBuyCredits() {
        settle()
        compose.onNodeWithContentDescription("You").performClick()
        settle()
        compose.onNodeWithText("Buy Credits").performClick()
        settle()
    }

    /** The test screen is small: a swipe expands the sheet, the next ones scroll its column to the methods and Continue. */
    private fun swipeSheetUp() {
        compose.onNodeWithText("Enter Custom Quantity", substring = true).performTouchInput { swipeUp() }
        settle()
    }
    /**
     * Targets only a scrollable node inside a dialog, so the screen behind the sheet is not
     * scrolled.
     */
    private fun scrollSheetDown() = repeat(2) {
        compose.onNode(hasScrollAction() and hasAnyAncestor(isDialog())).performTouchInput { swipeUp() }
        settle()
    }

    /** From Buy Credits, a custom quantity of 750 paid with the first shipped method. */
    private fun toPaymentDetails() {
        openBuyCredits()
        swipeSheetUp()
        // Searches the unmerged semantics tree, where this text is its own node rather than folded
        // into its parent.
        compose.onNodeWithText("Enter Custom Quantity", substring = true, useUnmergedTree = true).performClick()
        // 750 is above the 500 minimum that the digits test checks, so Continue can go on to the
        // payment details.
        compose.onNode(quantityField).performTextInput("750")
        scrollSheetDown()
        compose.onNodeWithText(method.name).performClick()
        compose.onNodeWithText("Continue").performClick()
        settle()
    }

    /**
     * hasText checks both a node's text and its editable text, so this can match the field by its
     * label even while empty.
     */
    private val quantityField = hasSetTextAction() and hasText("credits")
    private val referenceField = hasSetTextAction() and hasText("Transaction Reference", substring = true)
    /** Submits [reference] and, once the confirmation shows, reads the request stored under it. */
    private fun submit(reference: String): DocumentSnapshot {
        compose.onNode(referenceField).performTextInput(reference)
        compose.onNodeWithText("Submit Reference").performClick()
        // Waits for the confirmation before reading, because the stored request is only expected
        // once the app has answered.
        compose.waitFor("the request's answer") { compose.onAllNodesWithText("Payment submitted").fetchSemanticsNodes().isNotEmpty() }
        // The document id is the reference itself, so each test submits a distinct one.
        return runIdlingMain { FirebaseFirestore.getInstance().collection("payment_requests").document(reference).get().await() }
    }
    /**
     * Reads the field's EditableText semantics, which is what the field holds after its filtering,
     * not what was typed.
     */
    private fun typed() = compose.onNode(quantityField).fetchSemanticsNode().config[SemanticsProperties.EditableText].text

    @Test fun buyCreditsOpensTheSheetAndBackClosesIt() {
        openBuyCredits()
        compose.onNodeWithText("Enter Custom Quantity", substring = true).assertExists()
        Espresso.pressBack()
        settle()
        compose.onNodeWithText("Enter Custom Quantity", substring = true).assertDoesNotExist()
        compose.onNodeWithText("Buy Credits").assertExists()
    }

    @Test fun quantityTakesOnlyDigitsAndAtLeastTheMinimum() {
        openBuyCredits()
        val field = compose.onNode(quantityField)
        field.performTextInput("12a")
        // "12a" leaves the field empty, so input with any non-digit is refused whole, not stripped
        // to "12".
        assertEquals("", typed())
        field.performTextReplacement("400")
        settle()
        compose.onNodeWithText("500 credits or above", substring = true).assertExists()
        field.performTextReplacement("1234567")
        // Replacing "400" with "1234567" is refused and "400" stays, so overlong or oversized
        // quantities are rejected.
        assertEquals("400", typed())
        field.performTextReplacement("750")
        settle()
        compose.onNodeWithText("500 credits or above", substring = true).assertDoesNotExist()
        // With 750 the warning is gone and the total shows 750 × PRICE_PER_CREDIT, formatted as
        // the app formats amounts.
        compose.onNodeWithText("Total: ${formatAmount(750 * PRICE_PER_CREDIT)} ETB").assertExists()
    }

    @Test fun aPlanLeadsToThePaymentDetailsWithItsPriceAndItsRequestHoldsItsCredits() {
        val plan = creditPlans.last()
        openBuyCredits()
        swipeSheetUp()
        compose.onNodeWithText("${formatAmount(plan.credits)} credits", substring = true).performClick()
        scrollSheetDown()
        // Continue stays disabled while no payment method is chosen, even with a plan selected.
        compose.onNodeWithText("Continue").assertIsNotEnabled()
        compose.onNodeWithText(method.name).performClick()
        compose.onNodeWithText("Continue").performClick()
        settle()
        compose.onNodeWithText("${formatAmount(plan.amount)} ETB").assertExists()
        compose.onNodeWithText(method.accountNumber).assertExists()
        val doc = submit("FT200")
        // Compared as one list so a failure shows all three fields at once; Firestore returns
        // whole numbers as Long, hence toLong.
        assertEquals(listOf(plan.id, plan.credits.toLong(), plan.amount.toLong()), listOf(doc.getString("planId"), doc.getLong("credits"), doc.getLong("amount")))
    }

    @Test fun paymentDetailsCopyTheCodeDialItAndOpenTheApp() {
        toPaymentDetails()
        compose.onNodeWithText("${formatAmount(750 * PRICE_PER_CREDIT)} ETB").assertExists()
        compose.onNodeWithText(method.accountNumber).assertExists()
        compose.onNodeWithText("Copy Reference").performClick()
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        // Copy Reference puts the method's USSD code on the clipboard.
        assertEquals(method.ussdCode, clip.getItemAt(0).text.toString())
        compose.onNodeWithText(method.ussdCode!!).performClick()
        // Robolectric records started intents instead of launching them; nextStartedActivity takes
        // the oldest recorded one.
        val dial = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // For a tel URI, schemeSpecificPart is the part after the scheme, which must equal the raw
        // USSD code.
        assertEquals(method.ussdCode, dial.data!!.schemeSpecificPart)
        val methodApp = ComponentName(method.appPackage, "Main")
        // The shadow package manager knows no such app until it is registered; a launcher filter
        // lets the method's launch intent resolve to it.
        shadowOf(app.packageManager).addActivityIfNotPresent(methodApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(methodApp, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        compose.onNodeWithText(method.name).performClick()
        // Clicking the method name opens that package's launcher activity.
        assertEquals(methodApp, shadowOf(compose.activity).nextStartedActivity.component)
    }

    @Test fun submittedReferenceIsStoredPendingAndTheProfileShowsItUnderReview() {
        toPaymentDetails()
        // Submit Reference is disabled while the reference field is still empty.
        compose.onNodeWithText("Submit Reference").assertIsNotEnabled()
        val doc = submit("FT123")
        // Worked example: the custom quantity 750 gives planId "custom", 750 credits, an amount of
        // 750 × PRICE_PER_CREDIT and status "pending".
        assertEquals(listOf(uid, "custom", 750L, 750L * PRICE_PER_CREDIT, "pending"),
            listOf(doc.getString("userId"), doc.getString("planId"), doc.getLong("credits"), doc.getLong("amount"), doc.getString("status")))
        compose.onNodeWithText("Done").performClick()
        settle()
        // After Done, the profile shows the pending-review notice in place of Buy Credits.
        compose.onNodeWithText("Payment Under Review").assertExists()
        compose.onNodeWithText("Buy Credits").assertDoesNotExist()
    }

    @Test fun aFailedSubmissionShowsItsMessage() {
        toPaymentDetails()
        // Signing out after the payment details are shown makes the submission fail with the app's
        // "Not logged in" error.
        FirebaseAuth.getInstance().signOut()
        compose.onNode(referenceField).performTextInput("FT124")
        compose.onNodeWithText("Submit Reference").performClick()
        compose.waitFor("the failure's message") { ShadowToast.getTextOfLatestToast() != null }
        settle()
        assertEquals("Error: Not logged in", ShadowToast.getTextOfLatestToast())
        // The form stays on screen after the failure, so the reference can be submitted again.
        compose.onNodeWithText("Submit Reference").assertExists()
    }
}
