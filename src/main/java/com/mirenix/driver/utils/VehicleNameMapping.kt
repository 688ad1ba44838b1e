package com.mirenix.driver.utils

object VehicleNameMapping {
    /**
     * Vehicle ids as the server sends them, mapped to the names shown to the driver.
     */
    val vehicleIdNameMap: Map<String, String> = mapOf(
        "vehicle-motorcycle" to "Motorcycle",
        "vehicle-car" to "Car",
        "vehicle-small-van" to "Small Van",
        "vehicle-large-van" to "Large Van"
    )
}
