package splash

import android.app.Activity

/** Installs the splash screen (API 31 and later). */
class SplashInstallerApi31(private val activity: Activity) : startup.SplashInstaller(activity, 31)
