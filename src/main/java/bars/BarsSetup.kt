package bars

import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle

/** Sets the system bars up for edge-to-edge drawing, as fits the device's API level. */
interface BarsSetup {
    fun setUp(
        statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View,
        statusBarIsDark: Boolean, navigationBarIsDark: Boolean
    )

    fun adjustCutoutMode(window: Window)
}
