/*
 * Single activity that installs a splash screen, sets up edge-to-edge system bars for the running
 * API level, takes a retained holder from a ViewModel, then shows MainScreen.content in a
 * ComposeView. onCreate fixes the order: splash, bars, then injectViewModel, which is where
 * ComponentActivity.onCreate runs, then content. componentManager() lazily builds one
 * ComponentManager under a lock, and both generatedComponent() and injectViewModel go through it.
 * The PathStack holder gets the activity's creation extras on first use, and onDestroy clears them
 * again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talvatro.app

import androidx.activity.SystemBarStyle
import activity.BarStyleDefaults
import activity.BarsSetupApi26
import activity.BarsSetupApi28
import activity.BarsSetupApi29
import activity.BarsSetupApi30
import androidx.activity.ComponentActivity
import androidx.activity.DefaultDarkScrim
import androidx.activity.DefaultLightScrim
import activity.LegacyBarsSetup
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import app.ContextAvailableListener
import app.MainScreen
import bars.BarsSetup
import builder.ComponentBuilder
import components.ComponentHolder
import compose.ContentLayout
import factories.InjectingViewModelFactory
import hilt.ComponentManager
import hilt.RetainedComponentViewModel
import java.util.Objects
import lifecycle.ViewTreeOwners
import androidx.lifecycle.ViewModelProvider
import savedstate.ViewTreeSavedState
import splash.SplashInstallerApi31
import startup.SplashInstaller
import state.PathStack
import androidx.compose.ui.platform.ComposeView
import app.chat.ui.MultiViewModelFactory

class MainActivity : ComponentActivity() , ComponentHolder {

    /**
     * Set by injectViewModel; stays null when the application is not a ComponentHolder, and then
     * onDestroy has nothing to clear.
     */
    @JvmField
    var viewModelHolder: PathStack? =null

    /**
     * Created at most once by componentManager(); volatile, so the unlocked null check sees a
     * fully built instance from another thread.
     */
    @Volatile
    @JvmField
    var componentManager: ComponentManager? = null
    @JvmField
    val lock = Any()

    @JvmField
    var injected = false

    /**
     * Added in the initializer so that it is registered before ComponentActivity.onCreate
     * dispatches the context-available callback, which happens inside injectViewModel.
     */
    init {
        addOnContextAvailableListener(ContextAvailableListener(this, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // API 31 and up get SplashInstallerApi31, and older levels get SplashInstaller; either is
        // installed before any content is set.
        val sdkInt = Build.VERSION.SDK_INT
        (if (sdkInt >= 31) SplashInstallerApi31(this) else SplashInstaller(this, 2)).install()

        // Edge-to-edge setup of the status and navigation bars
        val lightScrim = DefaultLightScrim
        val darkModeDetector = BarStyleDefaults.darkModeDetector
        // A 0 scrim in both modes leaves the status bar fully transparent, while the navigation
        // bar gets the default light or dark scrim.
        val statusBarStyle = SystemBarStyle.auto(0, 0, darkModeDetector)
        val navigationBarStyle = SystemBarStyle.auto(lightScrim, DefaultDarkScrim, darkModeDetector)
        val decorView = window.decorView
        val statusBarIsDark = darkModeDetector.invoke(decorView.resources)
        val navigationBarIsDark = darkModeDetector.invoke(decorView.resources)
        // The highest level the device reaches picks the setup: SDK 29 uses BarsSetupApi29, SDK 27
        // falls to BarsSetupApi26, and anything below 26 uses LegacyBarsSetup.
        val barsSetup: BarsSetup = if (sdkInt >= 30) {
            BarsSetupApi30()
        } else if (sdkInt >= 29) {
            BarsSetupApi29()
        } else if (sdkInt >= 28) {
            BarsSetupApi28()
        } else if (sdkInt >= 26) {
            BarsSetupApi26()
        } else {
            LegacyBarsSetup()
        }
        barsSetup.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark)
        barsSetup.adjustCutoutMode(window)

        // ComponentActivity.onCreate runs in here, after the window setup and before any content
        // is attached.
        injectViewModel(savedInstanceState)

        // Reuse an existing compose view or attach a new one as the content view
        val content = MainScreen.content
        val layoutParams = ContentLayout.defaultParams
        // If the content view already hosts a ComposeView, it gets the new content instead of
        // a second view being added.
        val composeView = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
        if (composeView != null) {
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
        } else {
            val newComposeView = ComposeView(this)
            newComposeView.setParentCompositionContext(null)
            newComposeView.setContent(content)
            val rootView = window.decorView
            // Composition reads the lifecycle, ViewModel store and saved-state owners from the
            // view tree when it attaches, so they are set on the decor view first; owners already
            // present are kept.
            if (ViewTreeOwners.getLifecycleOwner(rootView) == null) {
                ViewTreeOwners.setLifecycleOwner(rootView, this)
            }
            if (ViewTreeOwners.getViewModelStoreOwner(rootView) == null) {
                ViewTreeOwners.setViewModelStoreOwner(rootView, this)
            }
            if (ViewTreeSavedState.getOwner(rootView) == null) {
                ViewTreeSavedState.setOwner(rootView, this)
            }
            setContentView(newComposeView, layoutParams)
        }
    }

    /**
     * Beyond super.onCreate, this does nothing unless the application is a ComponentHolder. Across
     * configuration changes the owner's store returns the same RetainedComponentViewModel, so
     * extras are filled only while they are still null.
     */
    fun injectViewModel(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentHolder) {
            val retainedManager = componentManager().delegate as ComponentManager
            val owner = retainedManager.activity
            val context = retainedManager.delegate as ComponentActivity
            val factory = MultiViewModelFactory(context, 2)
            val viewModelStore = owner.viewModelStore
            val creationExtras = owner.defaultViewModelCreationExtras
            val viewModelProvider = ViewModelProvider(
                viewModelStore,
                factory,
                creationExtras
            )
            // The key matches the one ViewModelProvider.get(Class) builds, so a lookup by class
            // alone reaches this same instance; qualifiedName is null for local and anonymous
            // classes.
            val modelClass = RetainedComponentViewModel::class
            val canonicalName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val holder = viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass
            ).pathStack
            viewModelHolder = holder
            if (holder.extras == null) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    fun componentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * A new wrapper with a fresh ComponentBuilder is built on every read, and requireNonNull
     * throws if the superclass factory is null.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultViewModelProviderFactory = super.defaultViewModelProviderFactory
        val componentBuilder = ComponentBuilder()
        return InjectingViewModelFactory(
            Objects.requireNonNull(defaultViewModelProviderFactory), componentBuilder
        )
    }


    /**
     * The holder can outlive this activity inside the retained ViewModel, so its extras are
     * dropped here.
     */
    override fun onDestroy() {
        super.onDestroy()
        val viewModelHolder = this.viewModelHolder
        if (viewModelHolder != null) {
            viewModelHolder.extras = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration){
        super.onConfigurationChanged(newConfig)

    }

}
