/*
 * Pairs a contact index with a waypoint index, both defaulting to zero.
 */
package com.mirenix.driver.data.model

data class PicupIndex(val contact_index: Int = 0,
                 val waypoint_index: Int = 0)
