package startup

import android.app.Activity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/** Installs the splash screen before the activity's super.onCreate. */
open class SplashInstaller(private val activity: Activity, private val kind: Int) {
    fun install() {
        activity.installSplashScreen()
    }
}
