/*
 * Builds the Kodein module that gives the app its services, clients, database and key-value store.
 * Context and Resources are bound as ready-made instances taken from the application context.
 * Every other type is a singleton, built once per container when it is first requested. Most
 * singletons are built by helper functions that receive the binding scope, so they can pull their
 * own dependencies from the container.
 */
package com.mirenix.driver.business.di

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.mirenix.driver.business.service.AnalyticsService
import com.mirenix.driver.business.service.AuthService
import com.mirenix.driver.business.service.BackgroundServiceManager
import com.mirenix.driver.business.service.BrandingService
import com.mirenix.driver.business.service.CloudFunctionsService
import com.mirenix.driver.business.service.DriverEarningsService
import com.mirenix.driver.business.service.DriverService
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
import com.mirenix.driver.data.db.PicupDriverDatabase
import io.chthonic.stash.Stash
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * The lambdas keep a reference to app, so the Application stays reachable for as long as this
 * module's container is alive.
 */
fun appModule(app: Application) = Kodein.Module("AppModule") {
    // Binds the application context rather than an Activity context, so singletons that keep it do
    // not hold on to a screen; instance() stores this value right away instead of building it
    // lazily.
    bind<Context>() with instance(app.applicationContext)
    bind<Resources>() with instance(app.applicationContext.resources)
    // Passing this gives the helper the binding scope, so it can call instance() for other
    // bindings when the singleton is first built.
    bind<DBClient>() with singleton { DBClientFactory(this) }
    bind<CloudFunctionsService>() with singleton { CloudFunctionsService() }
    // AuthService is bound further down; the order inside the module does not matter because this
    // lambda only runs on first retrieval, after all bindings are registered.
    bind<AnalyticsService>() with singleton { AnalyticsService(app, instance<AuthService>()) }

    bind<AuthService>() with singleton { AuthServiceBinding(this) }
    bind<ForceUpdateService>() with singleton { ForceUpdateService() }

    bind<PicupService>() with singleton { PicupServiceFactory(this) }
    bind<FailureReasonsService>() with singleton { FailureReasonsService() }
    bind<FirebaseDBSyncService>() with singleton { FirebaseDBSyncServiceFactory(this) }
    bind<LocationService>() with singleton { LocationServiceFactory(this) }

    bind<RestClient>() with singleton { RestClientFactory(this) }

    bind<SignUpFirebaseRestClient>() with singleton { SignUpFirebaseRestClientFactory(this) }
    bind<SignUpService>() with singleton { SignUpServiceFactory(this) }

    bind<LocalPicupService>() with singleton { LocalPicupServiceBinding(this) }
    bind<NotificationPicupService>() with singleton { NotificationPicupServiceBinding(this) }
    bind<RestService>() with singleton { RestServiceBinding(this) }

    bind<Stash>() with singleton { StashBinding(this) }
    bind<BackgroundServiceManager>() with singleton { BackgroundServiceManagerBinding(this) }
    bind<DriverService>() with singleton { DriverServiceFactory(this) }
    bind<DriverEarningsService>() with singleton { DriverEarningsServiceFactory(this) }
    bind<BrandingService>() with singleton { BrandingServiceBinding(this) }
    bind<PicupDriverDatabase>() with singleton { PicupDriverDatabaseBinding(this) }

    // Takes no constructor arguments, so it gets nothing from the container.
    bind<ViewModelInjectionChecker>() with singleton { ViewModelInjectionChecker() }
}
