/*
 * Checks that DateTimeUtils reads its own strings back, and that zoned server timestamps land on
 * the right instant whatever the local zone.
 */
package com.mirenix.driver

import com.mirenix.driver.utils.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class DateTimeUtilsTest {

    @Test
    fun itsOwnStringsReadBack() {
        val day = DateTimeUtils.getCurrentDay()
        assertEquals(day, DateTimeUtils.getDayString(DateTimeUtils.getDate(day)))
        // The formatted time drops milliseconds, so the 2 s tolerance absorbs that and the run
        // time.
        val inAnHour = DateTimeUtils.getDate(DateTimeUtils.getFutureDateTime(3_600_000)).time - Date().time
        assertEquals(3_600_000.0, inAnHour.toDouble(), 2_000.0)
        assertEquals(DateTimeUtils.getCurrentDateTime().take(10), day)
    }

    @Test
    fun serverDatesWithAnOffsetAreRead() {
        assertEquals(0L, DateTimeUtils.getDate("1970-01-01T00:00:00.000Z").time)
        // 02:00 at +01:00 is 01:00 UTC, which is 3,600,000 ms.
        assertEquals(3_600_000L, DateTimeUtils.getDate("1970-01-01T02:00:00+01:00").time)
    }
}
