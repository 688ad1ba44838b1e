/*
 * Application entry point that starts Firebase, vector support and Intercom, then builds the
 * Kodein container, refreshes the FCM token locally, starts the background service manager and
 * installs a global RxJava error handler. Everything after the DebugUtils check is skipped during
 * analysis runs. The app module must be imported before any instance() lookup. A process-wide
 * foreground flag is kept in the companion and updated from process lifecycle events.
 */
package com.mirenix.driver

import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.google.firebase.FirebaseApp
import com.mirenix.driver.business.di.appModule
import com.mirenix.driver.business.service.BackgroundServiceManager
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.utils.DebugUtils
import com.mirenix.driver.utils.IdentityUtils
import io.intercom.android.sdk.Intercom
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import org.kodein.di.KodeinAware
import org.kodein.di.conf.ConfigurableKodein
import org.kodein.di.generic.instance
import java.io.IOException
import java.net.SocketException

class App : MultiDexApplication(), LifecycleObserver, KodeinAware {
  /**
   * Kodein bindings are added in onCreate, and allowOverride = false there means the import may
   * not replace existing bindings.
   */
  override val kodein: ConfigurableKodein = ConfigurableKodein(mutable = true)

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onAppBackgrounded() {
    appInForeground = false
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onAppForegrounded() {
    appInForeground = true
  }

  companion object {
    /**
     * This is false until the first process ON_START. It is updated only through the observer
     * registered in onCreate.
     */
    var appInForeground = false
  }

  override fun onCreate() {
    super.onCreate()
    FirebaseApp.initializeApp(this)
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    val intercomApp = this
    Intercom.initialize(intercomApp, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")

    // Returning here leaves DI, services and the Rx handler uninstalled, while Firebase and
    // Intercom are already initialized.
    if (DebugUtils.dontInitSinceAnalysing(this)) return

    DebugUtils.install(this)

    kodein.addImport(appModule(this), allowOverride = false)

    // The delegate resolves lazily from the container on first read, which happens in the next
    // line.
    val driverService: DriverService by instance()
    IdentityUtils.refreshFCMTokenLocally(this, driverService)
    startManagingBackgroundServices()

    // Ignore network and interruption errors; forward other known failures to the thread's handler
    RxJavaPlugins.setErrorHandler { throwable: Throwable? ->
      var error: Throwable? = throwable
      // Only one level of wrapping is removed, so the cause is classified rather than the wrapper.
      if (error is UndeliverableException) error = error.cause
      when (error) {
        is IOException, is SocketException -> {
        }
        is InterruptedException -> return@setErrorHandler
        is NullPointerException, is IllegalArgumentException -> {
          // These errors go to the current thread's uncaught-exception handler instead of being
          // swallowed.
          Thread.currentThread().uncaughtExceptionHandler.uncaughtException(
              Thread.currentThread(),
              error)
        }
        is IllegalStateException -> {
          Thread.currentThread().uncaughtExceptionHandler.uncaughtException(
              Thread.currentThread(),
              error)
        }
        else -> Log.w("App", "Undeliverable RxJava error", error)
      }
    }
  }

  private fun startManagingBackgroundServices() {
    val bgServiceManager: BackgroundServiceManager by instance()
    bgServiceManager.start()
  }
}
