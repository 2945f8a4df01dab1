package app.events

import java.io.Serializable

/** Holds the dispatcher that a DispatchRunnable of kind 0 hands its deferred event to. */
class EventHolder(@JvmField val dispatcher: Dispatcher) {
    fun interface Dispatcher {
        fun dispatch(code: Int, value: Serializable)
    }
}
