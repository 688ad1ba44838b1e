package com.mirenix.driver.business.di

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.mirenix.driver.business.service.AnalyticsService
import com.mirenix.driver.business.service.AuthService
import com.mirenix.driver.business.service.BackgroundServiceManager
import com.mirenix.driver.business.service.CloudFunctionsService
import com.mirenix.driver.business.service.FailureReasonsService
import com.mirenix.driver.business.service.FirebaseDBSyncService
import com.mirenix.driver.business.service.ForceUpdateService
import com.mirenix.driver.business.service.LocalPicupService
import com.mirenix.driver.business.service.LocationService
import com.mirenix.driver.business.service.NotificationPicupService
import com.mirenix.driver.business.service.PicupService
import com.mirenix.driver.business.service.RestService
import com.mirenix.driver.business.service.SignUpService
import com.mirenix.driver.data.client.DBClient
import com.mirenix.driver.data.client.RestClient
import com.mirenix.driver.data.client.SignUpFirebaseRestClient
import io.chthonic.stash.Stash
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * Each type may be bound only once. A second binding of the same type without an override flag
 * makes Kodein throw when the container is built.
 */
fun appModule(app: Application) = Kodein.Module("AppModule") {
    // Instance bindings hold the object passed here, so every lookup returns this same application
    // Context.
    bind<Context>() with instance(app.applicationContext)
    bind<Resources>() with instance(app.applicationContext.resources)
    // The argument type is inferred from the constructor parameter, so that type needs a binding
    // in the container or retrieval fails at runtime.
    bind<DBClient>() with singleton { DBClient(instance()) }
    bind<CloudFunctionsService>() with singleton { CloudFunctionsService() }
    // AuthService is bound further down, but singleton factories only run on first retrieval, so
    // declaration order inside this module does not matter.
    bind<AnalyticsService>() with singleton { AnalyticsService(app, instance<AuthService>()) }

    bind<AuthService>() with singleton { AuthService() }
    bind<ForceUpdateService>() with singleton { ForceUpdateService() }
    bind<PicupRepository>() with singleton { PicupRepository() }
    bind<PicupAlmostDoneRepository>() with singleton { PicupAlmostDoneRepository() }

    bind<PicupService>() with singleton { PicupService() }
    bind<FailureReasonsService>() with singleton { FailureReasonsService() }
    bind<FirebaseDBSyncService>() with singleton { FirebaseDBSyncService() }
    bind<LocationService>() with singleton { LocationService(instance()) }

    bind<RestClient>() with singleton { RestClient() }

    bind<SignUpFirebaseRestClient>() with singleton { SignUpFirebaseRestClient() }
    bind<SignUpService>() with singleton { SignUpService() }

    bind<LocalPicupService>() with singleton { LocalPicupService() }
    bind<NotificationPicupService>() with singleton { NotificationPicupService() }
    bind<RestService>() with singleton { RestService() }

    bind<Stash>() with singleton { Stash(instance()) }
    bind<BackgroundServiceManager>() with singleton { BackgroundServiceManager(instance()) }

    bind<ViewModelInjectionChecker>() with singleton { ViewModelInjectionChecker() }

    // Bound by the type the singleton factory produces
    bind() from singleton { StashViewModelProvider() }
    bind() from singleton { RoomViewModelProvider() }
}
