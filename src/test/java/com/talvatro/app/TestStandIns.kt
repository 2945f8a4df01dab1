@file:JvmName("TestStandIns")

package com.talvatro.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.talvatro.stubs.LocalCloudinaryServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import kotlin.concurrent.thread

/**
 * Shared setup of the tests on the stand-ins (stubs/). Put first in a test class, before any activity rule:
 * `@get:Rule(order = 0) val standIns = StandInsRule { seedListing(...) }`. Before each test it empties the
 * Firestore stand-in (one store per JVM), signs out, and runs [seed] (e.g. to fill Home before an activity starts).
 */
class StandInsRule(private val seed: () -> Unit = {}) : ExternalResource() {
    override fun before() {
        resetFirestore()
        FirebaseAuth.getInstance().signOut()
        seed()
    }
}

/**
 * MainActivity's compose rule. Its recomposer and effects resume on the test's main thread, as on a device: the default
 * unconfined dispatcher resumes them on whichever IO thread wakes them, and a frame can then miss the state they write.
 */
@OptIn(ExperimentalTestApi::class)
fun mainActivityRule() = createAndroidComposeRule<MainActivity>(Dispatchers.Main)

val app: Application get() = ApplicationProvider.getApplicationContext()

/** Empties the in-memory Firestore; the next getInstance() is a fresh client. */
fun resetFirestore() {
    val fs = FirebaseFirestore.getInstance()
    fs.terminate()
    fs.clearPersistence()
}

/** Writes a document the way the app does. */
fun seed(collection: String, id: String, data: Map<String, Any?>) {
    FirebaseFirestore.getInstance().collection(collection).document(id).set(data)
}

fun seedUser(uid: String, username: String, vararg fields: Pair<String, Any?>) =
    seed("users", uid, mapOf("username" to username, "displayName" to username, "role" to "member") + fields)

/** An active listing (lowercase status, Long createdAt), shown on Home. */
fun seedListing(id: String, sellerId: String, title: String, createdAt: Long, vararg fields: Pair<String, Any?>) =
    seed(
        "listings", id,
        mapOf(
            "videoUrl" to "", "thumbnailUrl" to "", "title" to title, "price" to "1000", "location" to "Town",
            "category" to "house", "listingType" to "sale", "sellerId" to sellerId, "status" to "active",
            "likesCount" to 0L, "commentsCount" to 0L, "createdAt" to createdAt
        ) + fields
    )

/** The result intent of the Google account picker, as the Google Sign-In stand-in reads it. */
fun googleAccount(email: String, displayName: String? = null, photoUrl: String? = null, id: String? = null): Intent =
    Intent().putExtra("email", email).putExtra("displayName", displayName).putExtra("photoUrl", photoUrl).putExtra("id", id)

/** Signs in with a Google account straight through the stand-ins (no UI); the same account gives the same user. */
fun signInWithGoogle(email: String, displayName: String? = null): FirebaseUser = runBlocking {
    val account = GoogleSignIn.getSignedInAccountFromIntent(googleAccount(email, displayName)).await()
    FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null)).await().user!!
}

/**
 * Answers the Google account picker that the app started through its activity-result launcher (the auth sheet's
 * sign-in button) with this account, then lets the result reach the app.
 */
fun answerGoogleSignIn(activity: Activity, email: String, displayName: String? = null) {
    val started = shadowOf(activity).nextStartedActivityForResult ?: error("The app started no sign-in")
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, googleAccount(email, displayName))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Local Cloudinary server, WorkManager and a validated network: what an upload through the SDK needs. */
fun startCloudinary() {
    // The port is fixed: another JVM's server on it serves this one too.
    try { LocalCloudinaryServer.start(app) } catch (_: java.net.BindException) {}
    val cm = app.getSystemService(ConnectivityManager::class.java)!!
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    try {
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build())
    } catch (_: IllegalStateException) { /* once per JVM: already initialized */ }
}

/** Runs [block] off the main thread while idling the main looper (where the SDK's callbacks arrive) until it ends. */
fun <T> runIdlingMain(timeoutMs: Long = 15_000, block: suspend () -> T): T {
    var result: Result<T>? = null
    val worker = thread { result = runCatching { runBlocking(Dispatchers.IO) { withTimeout(timeoutMs) { block() } } } }
    while (worker.isAlive) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return result!!.getOrThrow()
}

/** Idles the main looper (where IO work and the upload SDK answer) and moves the clock until [done] holds. */
fun ComposeTestRule.waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        mainClock.advanceTimeBy(100)
        Thread.sleep(20)
    }
    assertTrue("timed out: $what", done())
}

/**
 * Drives the clock by hand, so the feed's endlessly animating video pages cannot keep it from settling: [rounds] steps
 * of [stepMillis], each after the app has idled, with [pauseMillis] for flows that combine on background dispatchers.
 * A step moves in frames of 100 ms with the main looper idled between them: effects resume there (mainActivityRule),
 * so an animation takes one frame per idle.
 */
fun ComposeTestRule.settle(rounds: Int = 3, stepMillis: Long = 1_000, pauseMillis: Long = 0) {
    mainClock.autoAdvance = false
    repeat(rounds) {
        runCatching { waitForIdle() }
        repeat((stepMillis / 100).toInt()) {
            mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        Thread.sleep(pauseMillis)
    }
    runCatching { waitForIdle() }
}
