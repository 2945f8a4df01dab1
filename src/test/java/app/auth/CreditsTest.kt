package app.auth

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Payment
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.MainScreen
import app.feed2.FeedViewModel
import app.feed2.ViewModelFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.talvatro.app.MainActivity
import com.talvatro.app.StandInsRule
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
 * Buying credits, through MainActivity with a signed-in, verified user. The tree holds no plans, prices or payment
 * accounts (PaywallScreen's plans, paymentMethods and unitPrice are empty by default), so the app's sheet stops at
 * the plan step; the payment steps are driven on PaywallScreen in MainActivity's window with a test method handed in.
 */
@RunWith(AndroidJUnit4::class)
class CreditsTest {
    private var uid = ""
    @get:Rule(order = 0) val standIns = StandInsRule {
        uid = signInWithGoogle("bea@example.com", "Bea").uid
        seedUser(uid, "bea", "verificationStatus" to "approved")
    }
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    /** Test data only: no such account exists in the app. */
    private val testMethod = PaymentMethod("test", "Test Bank", "0000000000", Icons.Filled.Payment, "*000#", "com.example.testbank")

    private fun settle() = compose.settle()

    private fun openBuyCredits() {
        settle()
        compose.onNodeWithContentDescription("You").performClick()
        settle()
        compose.onNodeWithText("Buy Credits").performClick()
        settle()
    }

    /**
     * PaywallScreen in MainActivity's window with the test method; Done brings the main screen back with fresh view
     * models, as after a restart, so the profile learns the payment status from the store (PaymentStatusLoader).
     */
    private fun toPaymentDetails() {
        settle()
        val vm = ViewModelProvider(compose.activity, ViewModelFactory(app, 1))[FeedViewModel::class.java]
        compose.activity.setContent {
            PaywallScreen(vm, { compose.activity.viewModelStore.clear(); compose.activity.setContent(content = MainScreen.content) }, {}, paymentMethods = listOf(testMethod), unitPrice = 10)
        }
        settle()
        compose.onNodeWithText("Enter Custom Quantity", substring = true, useUnmergedTree = true).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("750")
        compose.onNodeWithText("Test Bank").performClick()
        compose.onNodeWithText("Continue").performClick()
        settle()
    }

    private val quantityField = hasSetTextAction() and hasText("credits")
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
        assertEquals("", typed())
        field.performTextReplacement("400")
        settle()
        compose.onNodeWithText("500 credits or above", substring = true).assertExists()
        field.performTextReplacement("1234567")
        assertEquals("400", typed())
        field.performTextReplacement("750")
        settle()
        compose.onNodeWithText("500 credits or above", substring = true).assertDoesNotExist()
        compose.onNodeWithText("Total:", substring = true).assertExists()
    }

    @Test fun paymentDetailsCopyTheCodeDialItAndOpenTheApp() {
        toPaymentDetails()
        compose.onNodeWithText("7,500 ETB").assertExists()
        compose.onNodeWithText("0000000000").assertExists()
        compose.onNodeWithText("Copy Reference").performClick()
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("*000#", clip.getItemAt(0).text.toString())
        compose.onNodeWithText("*000#").performClick()
        val dial = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("*000#", dial.data!!.schemeSpecificPart)
        val bankApp = ComponentName(testMethod.appPackage, "Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(bankApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(bankApp, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        compose.onNodeWithText("Test Bank").performClick()
        assertEquals(bankApp, shadowOf(compose.activity).nextStartedActivity.component)
    }

    @Test fun submittedReferenceIsStoredPendingAndTheProfileShowsItUnderReview() {
        toPaymentDetails()
        compose.onNodeWithText("Submit Reference").assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextInput("FT123")
        compose.onNodeWithText("Submit Reference").performClick()
        compose.waitFor("the request's answer") { compose.onAllNodesWithText("Payment submitted").fetchSemanticsNodes().isNotEmpty() }
        val doc = runIdlingMain { FirebaseFirestore.getInstance().collection("payment_requests").document("FT123").get().await() }
        assertEquals(listOf(uid, "custom", 750L, 7500L, "pending"),
            listOf(doc.getString("userId"), doc.getString("planId"), doc.getLong("credits"), doc.getLong("amount"), doc.getString("status")))
        compose.onNodeWithText("Done").performClick()
        settle()
        compose.onNodeWithContentDescription("You").performClick()
        settle()
        compose.onNodeWithText("Payment Under Review").assertExists()
        compose.onNodeWithText("Buy Credits").assertDoesNotExist()
    }

    @Test fun aFailedSubmissionShowsItsMessage() {
        toPaymentDetails()
        FirebaseAuth.getInstance().signOut()
        compose.onNode(hasSetTextAction()).performTextInput("FT124")
        compose.onNodeWithText("Submit Reference").performClick()
        compose.waitFor("the failure's message") { ShadowToast.getTextOfLatestToast() != null }
        settle()
        assertEquals("Error: Not logged in", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("Submit Reference").assertExists()
    }
}
