/*
 * Robolectric Compose tests drive the app's Create flow: each test taps Create, answers the
 * content picker the app starts with a video served by the nested Media provider, then either
 * fills the form and publishes or checks a refusal toast. The order-0 rule runs first, calling
 * startCloudinary(), signing in a Google account and seeding that user's profile, so MainActivity
 * starts signed in. video() must run before answerPicker returns its intent, because it writes the
 * file and registers the duration and frame the app's metadata reads see. A publish is checked by
 * reading the listings collection back from Firestore.
 */
package com.talvatro.app.listing

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.firestore.FirebaseFirestore
import com.talvatro.app.MainActivity
import com.talvatro.app.StandInsRule
import com.talvatro.app.app
import com.talvatro.app.runIdlingMain
import com.talvatro.app.seedUser
import com.talvatro.app.signInWithGoogle
import com.talvatro.app.startCloudinary
import com.talvatro.app.waitFor
import com.talvatro.app.settle
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Create: pick a video (its first frame is the cover), fill the form, Publish to the upload stand-in and Firestore. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
class UploadListingTest {
    @get:Rule(order = 0) val standIns = StandInsRule {
        startCloudinary()
        val uid = signInWithGoogle("lina@example.com", "Lina").uid
        // The phone seeded here is what the first test expects prefilled as the contact and stored
        // as sellerPhone.
        seedUser(uid, "homes_by_lina", "displayName" to "Lina", "phone" to "+15550100")
    }
    // Effects resume on the test's main thread, as on a device (the default unconfined one resumes them on IO threads).
    @OptIn(ExperimentalTestApi::class)
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>(StandardTestDispatcher())

    /** Serves the test's files as picked media: content://com.talvatro.test.media/<name>. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        // Every uri reports video/mp4, whatever the file holds.
        override fun getType(uri: Uri) = "video/mp4"
        // Left open: closing a raw descriptor under Robolectric needs java.io opened to it (JDK 17).
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            object : ParcelFileDescriptor(open(File(app.cacheDir, uri.lastPathSegment!!), MODE_READ_ONLY)) { override fun close() {} }
        // query and insert answer null, and delete and update report 0 rows, so the provider
        // serves picked files only through openFile.
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** A picked video whose metadata says [durationMs] (null: none readable), with a frame at 0. */
    private fun video(name: String, durationMs: Long?): Intent {
        // Registers Media under the authority the uri below uses; repeated on each call.
        Robolectric.setupContentProvider(Media::class.java, "com.talvatro.test.media")
        // 4096 bytes of 0..255 repeating: the file only has to exist and be readable, since
        // duration and frame come from the shadow retriever's registered data.
        File(app.cacheDir, name).writeBytes(ByteArray(4096) { it.toByte() })
        val uri = Uri.parse("content://com.talvatro.test.media/$name")
        // The transform is global, so the last video() call wins: in the second test broken.mp4
        // replaces tour.mp4.
        DataSource.setFileDescriptorTransform { _, _ -> name } // every descriptor the app opens reads as this video
        // With null no duration is registered, which the second test expects to be refused as
        // unreadable.
        if (durationMs != null) ShadowMediaMetadataRetriever.addMetadata(name, MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs.toString())
        // An 8x8 bitmap at time 0, keyed by the uri, is the frame the app can take as cover.
        ShadowMediaMetadataRetriever.addFrame(app, uri, 0L, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        return Intent().setData(uri)
    }

    private fun settle() = compose.settle()

    /**
     * Settles after the condition holds so the following assertions see a composed frame.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        compose.waitFor(what, done)
        settle()
    }

    /**
     * True when at least one node carries exactly this text.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Answers the picker the app started last. */
    private fun answerPicker(result: Int, data: Intent?) {
        val activity: Activity = compose.activity
        // nextStartedActivityForResult consumes the started intent, so each picker is answered
        // once; with none started the test fails here.
        val picker = shadowOf(activity).nextStartedActivityForResult ?: error("no picker started")
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Delivers the result as the picker's answer, then settles so the app's reaction is
        // composed.
        shadowOf(activity).receiveResult(picker.intent, result, data)
        settle()
    }

    private fun openCreate() {
        // Settles first so the Create button exists before the click.
        settle()
        compose.onNodeWithContentDescription("Create").performClick()
        settle()
    }

    /** The upload form's field (the flow lies over the tabs: the last match). */
    private fun field(label: String, value: String) =
        compose.onAllNodes(hasSetTextAction() and hasText(label)).onLast().performTextInput(value)

    @Test fun publishStoresTheListingWithUploadedUrlsAndShowsIt() {
        openCreate()
        // 20_000 ms is 20 s, inside the length limit.
        answerPicker(Activity.RESULT_OK, video("tour.mp4", 20_000L))
        waitFor("the form") { shown("Publish") }
        // The contact field already holds the seeded phone before any typing.
        compose.onNode(hasSetTextAction() and hasText("+15550100")).assertExists() // contact from the profile
        field("Title", "Loft by the river")
        field("Price", "240000")
        field("Description", "Open plan, two balconies.")
        field("Location", "Harbour")
        field("Bedrooms", "2")
        // Invokes the chip's click action directly rather than injecting a touch; onLast for the
        // same overlap as field().
        compose.onAllNodesWithText("For Rent").onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Publish").performClick()
        // Waits until neither the form nor the progress text is shown.
        waitFor("the flow to close") { !shown("Publish") && !shown("Uploading…") }

        // single() fails unless exactly one listing document was written.
        val listing = runIdlingMain { FirebaseFirestore.getInstance().collection("listings").get().await().documents }.single()
        assertEquals("Loft by the river", listing.getString("title"))
        // The "For Rent" choice is stored as "rent".
        assertEquals("rent", listing.getString("listingType"))
        assertEquals("+15550100", listing.getString("sellerPhone"))
        // attributes holds only the typed bedrooms, kept as the string "2".
        assertEquals(mapOf("bedrooms" to "2"), listing.get("attributes"))
        assertTrue(listing.getString("videoUrl")!!.startsWith("http"))
        assertTrue(listing.getString("thumbnailUrl")!!.startsWith("http"))
        // The refreshed feed holds it: the seller's own Listings tab shows it.
        compose.onNodeWithContentDescription("You").performClick()
        settle()
        // The listing is found by a content description equal to its title.
        compose.onNodeWithContentDescription("Loft by the river").assertExists()
    }

    @Test fun cancelledPickDismissesAndEmptyFieldOrUnreadableVideoIsRefused() {
        openCreate()
        // A cancelled pick comes back with no data intent.
        answerPicker(Activity.RESULT_CANCELED, null)
        openCreate() // dismissed: Create opens the flow (and its picker) again
        answerPicker(Activity.RESULT_OK, video("tour.mp4", 20_000L))
        waitFor("the form") { shown("Publish") }
        field("Title", "Loft by the river")
        field("Price", "240000")
        // Description is deliberately left empty.
        field("Location", "Harbour")
        compose.onNodeWithText("Publish").assertIsNotEnabled() // no description
        compose.onNodeWithText("Change video").performClick()
        answerPicker(Activity.RESULT_OK, video("broken.mp4", null))
        // Waits for any toast, then checks its text.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Could not read this video", ShadowToast.getTextOfLatestToast())
        // After refusing the replacement the form is gone, even though a readable video was picked
        // before.
        assertTrue(!shown("Publish"))
    }

    @Test fun aVideoOverTheLengthLimitIsRefused() {
        openCreate()
        // 61_000 ms is 61 s, one second over the limit the message names.
        answerPicker(Activity.RESULT_OK, video("long.mp4", 61_000L))
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Video must be under 60 seconds.", ShadowToast.getTextOfLatestToast())
        // The refused video never opens the form.
        assertTrue(!shown("Publish"))
    }
}
