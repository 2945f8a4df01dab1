package app.events

import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import java.io.Serializable

/**
 * Runnable that performs one of several deferred dispatches, selected by [kind].
 */
class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run(): 0 to 3 each have a branch; any other value does nothing.
     */
    @JvmField
    val kind: Int
    @JvmField
    val target: Any?
    @JvmField
    val argument: Any?
    @JvmField
    val code: Int

    /**
     * Always sets kind 1, so this constructor only reaches the EventDispatcher branch.
     */
    constructor(target: DrmSessionEventListener.EventDispatcher, argument: DrmSessionEventListener, code: Int) {
        this.kind = 1
        this.target = target
        this.argument = argument
        this.code = code
    }

    /**
     * The caller must pass target and argument of the types that kind's branch casts them to, or
     * run() throws ClassCastException.
     */
    constructor(target: Any?, code: Int, kind: Int, argument: Any?) {
        this.kind = kind
        this.target = target
        this.code = code
        this.argument = argument
    }

    override fun run() {
        when (kind) {
            0 -> {
                (target as EventHolder).dispatcher.dispatch(code, argument as Serializable)
            }
            1 -> {
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                (argument as DrmSessionEventListener).onDrmSessionAcquired(
                    dispatcher.windowIndex, dispatcher.mediaPeriodId,
                    code
                )
            }
            2 -> {
                val result = argument as ActivityResultContract.SynchronousResult<*>
                val resultValue = result.value
                val activityResultRegistry: ActivityResultRegistry = target as ActivityResultRegistry
                // A request code with no key does nothing, so late or unknown results are dropped;
                // with no callback registered the result is kept until one is.
                activityResultRegistry.dispatchResult(code, resultValue)
            }
            // A failed IntentSender launch is reported as a result with resultCode 0, the
            // platform's RESULT_CANCELED value, and the exception is carried as an extra.
            3 -> {
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        argument as IntentSender.SendIntentException
                    )
                (target as ActivityResultRegistry).dispatchResult(code, 0, intent)
            }
        }
    }
}
