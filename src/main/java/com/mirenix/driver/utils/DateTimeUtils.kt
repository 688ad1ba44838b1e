package com.mirenix.driver.utils

import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtils {
    private const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    private const val DAY_FORMAT = "yyyy-MM-dd"

    /**
     * Tried in order by getDate: ISO-8601 with an offset or Z, ISO-8601 local time, this class's
     * own date-time strings, then day strings.
     */
    private val PARSE_FORMATS = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss.SSS",
        DATE_TIME_FORMAT,
        DAY_FORMAT
    )

    fun getCurrentDateTime(): String = getFutureDateTime(0)

    /**
     * Local date and time offsetMillis from now; a negative offset gives a past time.
     */
    fun getFutureDateTime(offsetMillis: Long): String =
        SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).format(Date(System.currentTimeMillis() + offsetMillis))

    fun getCurrentDay(): String = getDayString(Date())

    fun getDayString(date: Date): String = SimpleDateFormat(DAY_FORMAT, Locale.US).format(date)

    /**
     * Strings without an offset are read as local time. Fractions longer than milliseconds are cut
     * to milliseconds. A blank string, a date not chosen, gives the start of the current day.
     * Throws ParseException when no format fits the whole string.
     */
    fun getDate(date: String): Date {
        if (date.isBlank()) return getDate(getCurrentDay())
        val text = date.trim().replace(Regex("(\\.\\d{3})\\d+"), "$1")
        for (pattern in PARSE_FORMATS) {
            val format = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
            val position = ParsePosition(0)
            val parsed = format.parse(text, position)
            if (parsed != null && position.index == text.length) return parsed
        }
        throw ParseException("Unparseable date: \"$date\"", 0)
    }
}
