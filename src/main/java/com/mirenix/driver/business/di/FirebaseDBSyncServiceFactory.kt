/*
 * Builds a FirebaseDBSyncService from eight dependencies fetched out of the Kodein container by
 * type and passed in the constructor's positional order.
 */
package com.mirenix.driver.business.di

import android.content.Context

import com.mirenix.driver.business.service.AuthService
import com.mirenix.driver.business.service.DriverEarningsService
import com.mirenix.driver.business.service.DriverService
import com.mirenix.driver.business.service.FailureReasonsService
import com.mirenix.driver.business.service.FirebaseDBSyncService
import com.mirenix.driver.business.service.ForceUpdateService
import com.mirenix.driver.business.service.PicupService
import com.mirenix.driver.data.client.DBClient

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * Each instance<T>() lookup runs only when Kodein invokes this lambda, so all eight types must
 * already be bound by then; a missing binding makes Kodein throw at that point rather than at
 * startup.
 */
internal val FirebaseDBSyncServiceFactory: (NoArgSimpleBindingKodein<Any?>).() -> FirebaseDBSyncService = {
    FirebaseDBSyncService(
            instance<DBClient>(),
            instance<AuthService>(),
            instance<ForceUpdateService>(),
            instance<DriverService>(),
            instance<DriverEarningsService>(),
            instance<PicupService>(),
            instance<FailureReasonsService>(),
            instance<Context>())
}
