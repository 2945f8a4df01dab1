package app

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.talvatro.app.MainActivity

/** Marks the activity injected once its context is available; nothing in the app is injected. */
class ContextAvailableListener(private val activity: MainActivity, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
        }
    }
}
