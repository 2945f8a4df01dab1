/*
 * Resumes a single coroutine continuation from either a Cloudinary upload callback or a Play
 * services Task completion. Upload success resumes with secure_url, and upload errors or a missing
 * URL resume with an exception. A continuation can be resumed only once, so each instance should
 * serve one of those sources for one result. Resuming a second time throws IllegalStateException.
 */
package app.data.remote

import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UploadTaskCallback(private val continuation: kotlinx.coroutines.CancellableContinuation<Any?>) : UploadCallback, OnCompleteListener<Any?> {
    override fun onStart(requestId: String) {}
    override fun onProgress(requestId: String, bytes: Long, totalBytes: Long) {}
    override fun onSuccess(requestId: String, resultData: Map<Any?, Any?>) {
        val url = resultData["secure_url"] as? String
        if (url != null) {
            continuation.resume(url)
        } else {
            continuation.resumeWithException(Exception("No secure_url"))
        }
    }
    override fun onError(requestId: String, error: ErrorInfo) {
        continuation.resumeWithException(Exception(error.description))
    }
    override fun onReschedule(requestId: String, error: ErrorInfo) {}
    override fun onComplete(task: Task<Any?>) {
        // The exception is checked before cancellation, so a failed task reports its error instead
        // of cancelling.
        if (task.exception != null) {
            continuation.resumeWithException(task.exception!!)
        } else if (task.isCanceled) {
            // cancel(null) cancels the waiting coroutine with a plain CancellationException.
            continuation.cancel(null)
        } else {
            // The task's result may be null, and it is passed through unchanged.
            continuation.resume(task.result)
        }
    }
}
