@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import bars.BarsSetup

/** The dark-mode test SystemBarStyle.auto uses by default. */
object BarStyleDefaults {
    @JvmField val darkModeDetector: (Resources) -> Boolean = { resources ->
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}

/** Bars drawn behind the content, scrims and icon colours from the styles, before API 26. */
open class LegacyBarsSetup : BarsSetup {
    @Suppress("DEPRECATION")
    override fun setUp(
        statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View,
        statusBarIsDark: Boolean, navigationBarIsDark: Boolean
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.getScrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.getScrim(navigationBarIsDark)
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = !statusBarIsDark
    }

    override fun adjustCutoutMode(window: Window) {}
}

/** From API 26 the navigation bar icons follow the style too. */
open class BarsSetupApi26 : LegacyBarsSetup() {
    override fun setUp(
        statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View,
        statusBarIsDark: Boolean, navigationBarIsDark: Boolean
    ) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        WindowInsetsControllerCompat(window, view).isAppearanceLightNavigationBars = !navigationBarIsDark
    }
}

/** From API 28 the content extends into the short-edge display cutout. */
open class BarsSetupApi28 : BarsSetupApi26() {
    override fun adjustCutoutMode(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

/** From API 29 the system's own contrast scrim is off, except for an auto navigation bar style. */
open class BarsSetupApi29 : BarsSetupApi28() {
    override fun setUp(
        statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View,
        statusBarIsDark: Boolean, navigationBarIsDark: Boolean
    ) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        if (Build.VERSION.SDK_INT >= 29) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = navigationBarStyle.nightMode == Configuration.UI_MODE_NIGHT_UNDEFINED
        }
    }
}

/** From API 30 the content extends into every display cutout. */
open class BarsSetupApi30 : BarsSetupApi29() {
    override fun adjustCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        }
    }
}
