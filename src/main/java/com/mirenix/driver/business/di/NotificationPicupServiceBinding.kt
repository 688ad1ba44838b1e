/*
 * Kodein provider for NotificationPicupService: it pulls the REST, location and database clients
 * from the container and passes them to the constructor in that order.
 */
package com.mirenix.driver.business.di

import com.mirenix.driver.business.service.LocationService
import com.mirenix.driver.business.service.NotificationPicupService
import com.mirenix.driver.business.service.RestService
import com.mirenix.driver.data.client.DBClient
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object NotificationPicupServiceBinding : (NoArgSimpleBindingKodein<*>) -> NotificationPicupService {

    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): NotificationPicupService {
        // Each local is typed so instance() resolves the right binding; the constructor order must
        // stay restService, locationService, dbClient.
        val restService: RestService = receiver.instance()
        val locationService: LocationService = receiver.instance()
        val dbClient: DBClient = receiver.instance()
        return NotificationPicupService(restService, locationService, dbClient)
    }
}
