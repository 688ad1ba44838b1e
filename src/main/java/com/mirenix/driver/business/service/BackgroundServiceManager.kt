/*
 * Listens for coordinate changes and sends the driver's location to the backend on each one, but
 * only while the driver is online and location is enabled.
 */
package com.mirenix.driver.business.service

class BackgroundServiceManager(private val locationService: LocationService,
                               private val driverService: DriverService) {


    fun start() {

        locationService.getCoordsChangeObserver().subscribe(
                {
                    when {
                        // isOnline is nullable, so a driver that has not been synced yet counts as
                        // offline and nothing is sent.
                        driverService.isOnline == true && locationService.isEnabled -> {
                            driverService.updateDriverLocation()
                        }
                    }
                },
                {
                })
    }

}
