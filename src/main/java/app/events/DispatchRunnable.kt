package app.events

import android.content.Intent
import android.content.IntentSender
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import d.j_2
import d2.u_2
import d2.w_2
import E0.y_2
import g.i_2
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Runnable that performs one of several deferred dispatches, selected by [kind].
 */
class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run(): 0 to 4 each have a branch, and any other value takes the final
     * else branch.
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
                DrmSessionEventListener.EventDispatcher.c(
                    target as DrmSessionEventListener.EventDispatcher,
                    argument as DrmSessionEventListener,
                    code
                )
            }
            2 -> {
                val result = argument as O0.a_2
                val resultCode = result.a
                val activityResultRegistry: i_2 = target as j_2
                // A request code with no key in a does nothing, so late or unknown results are
                // dropped.
                val key = activityResultRegistry.a[code]
                if (key != null) {
                    val callbackEntry = activityResultRegistry.e[key]
                    if (callbackEntry?.a == null) {
                        // No callback registered: keep the result until one is.
                        activityResultRegistry.g_3.remove(key)
                        activityResultRegistry.f[key] = resultCode
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val contractCallback = callbackEntry.a as g.b_2<Any?>
                        // The callback runs only if the key was still in d; removing it means a
                        // repeated result for the same key is delivered once.
                        if (activityResultRegistry.d.remove(key)) {
                            contractCallback.c(resultCode)
                        }
                    }
                }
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
                (target as j_2).a(code, 0, intent)
            }
            4 -> {
                (target as CopyOnWriteArraySet<w_2>).forEach { listenerWithToken ->
                    if (!listenerWithToken.d) {
                        val event = code
                        // An event of -1 skips b.b, but c is still set and argument is still
                        // invoked for each entry whose d is false.
                        if (event != -1) listenerWithToken.b.b(event)
                        listenerWithToken.c = true
                        (argument as u_2).invoke(listenerWithToken.a)
                    }
                }
            }
            else -> {
                val holder = (target as y_2).d as s5.b_2
                val simpleName = holder.javaClass.simpleName
                val message = argument as com.google.protobuf.a_2
                H3.a_2.e(
                    1,
                    simpleName,
                    "(%x) Stream received (%s): %s",
                    System.identityHashCode(holder),
                    code,
                    message
                )
                // Only code 1 goes to e; every other code, including 0, goes to f.
                if (code == 1) {
                    holder.e(message)
                } else {
                    holder.f(message)
                }
            }
        }
    }
}
