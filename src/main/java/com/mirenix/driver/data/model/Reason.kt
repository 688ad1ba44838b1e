/*
 * Holds a reason's key, title, contractor and picup action lists, and an integer code for which
 * stop kinds it covers.
 */
package com.mirenix.driver.data.model

data class Reason(
    val key: String = "",
    val title: String = "",
    val contractor_actions: List<String> = emptyList(),
    val picup_actions: List<String> = emptyList(),
    val applies_to: Int = AppliesTo.BOTH.appliesTo
) {
    enum class AppliesTo(val appliesTo: Int) {
        BOTH(0),
        COLLECTION(1),
        DELIVERY(2)
    }
}
