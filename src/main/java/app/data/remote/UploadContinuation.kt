/*
 * Adapts a Cloudinary upload callback to a suspended coroutine. Success resumes with the
 * secure_url string, and an upload error or a missing URL resumes with an exception. Start,
 * progress and reschedule events are ignored, so a rescheduled upload keeps the coroutine waiting.
 */
package app.data.remote

import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UploadContinuation(private val continuation: kotlinx.coroutines.CancellableContinuation<String?>, private val mode: Int) : UploadCallback {
    override fun onStart(requestId: String) {}
    override fun onProgress(requestId: String, bytes: Long, totalBytes: Long) {}
    override fun onSuccess(requestId: String, resultData: Map<Any?, Any?>) {
        // as? gives null when the key is missing or not a String, and that leads to the exception
        // branch.
        val url = resultData["secure_url"] as? String
        if (url != null) {
            continuation.resume(url)
        } else {
            continuation.resumeWithException(Exception("No secure_url"))
        }
    }
    override fun onError(requestId: String, error: ErrorInfo) {
        // Cloudinary's error description becomes the exception message.
        continuation.resumeWithException(Exception(error.description))
    }
    override fun onReschedule(requestId: String, error: ErrorInfo) {}
}
