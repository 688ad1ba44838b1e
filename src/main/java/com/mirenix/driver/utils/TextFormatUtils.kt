/*
 * Turns raw strings and waypoint data into short display text: a name becomes its first word plus
 * initials, and an address is cut to its first two or three comma-separated parts. An amount is
 * rounded to a whole number and prefixed with "R". A waypoint line joins a distance, in km or m,
 * with an optional duration.
 */
package com.mirenix.driver.utils

import com.mirenix.driver.data.model.Waypoint

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TextFormatUtils {
	fun shortenName(name: String) : String {
		val s: String = name.trim()
		val parts = s.split(" ").toTypedArray()
		// split always yields at least one element, so index 0 exists even for an empty name.
		val firstname = parts[0]

		var lastname = ""
		if (parts.isNotEmpty()) {
			for (i in 1 until parts.size) {
				// Repeated spaces produce empty parts, which are skipped; "Ann  Lee Ray" becomes
				// "Ann L. R.".
				if (parts[i].isNotEmpty()) {
					lastname += "${parts[i].substring(0, 1)}. "
				}
			}
		}

		val sn = "$firstname $lastname"
		return sn.trim()
	}

	fun formatAddress(address: String?, includeBuilding: Boolean = false): String {
		if(address == null) return ""
		val s: String = address.trim()
		val parts = s.split(",").toTypedArray()
		val s1: String
		// For "12 Main Rd, Suburb, City, 8001", this gives "12 Main Rd, Suburb, City" with
		// includeBuilding and "12 Main Rd, Suburb" without it; text with no comma is returned
		// untrimmed.
		return if(includeBuilding && parts.size > 2) {
			s1 = "${parts[0].trim()}, ${parts[1].trim()}, ${parts[2].trim()}"
			s1
		} else if(parts.size > 1) {
			s1 = "${parts[0].trim()}, ${parts[1].trim()}"
			s1
		} else
			address
	}

	private fun formatSimpleDateTimeStringToHrMinTime(inputTime: String): String {
		var time = inputTime
		try {
			val spf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
			val newDate: Date = spf.parse(inputTime)
			val newDateCal = Calendar.getInstance()
			newDateCal.time = newDate
			// Seconds are dropped: "01:25:00" gives "1 hr 25 mins" and "00:40:00" gives "40 mins".
			// Unparseable input is returned unchanged.
			time = if (newDateCal[Calendar.HOUR_OF_DAY] == 0)
				newDateCal[Calendar.MINUTE].toString() + " mins"
			else
				newDateCal[Calendar.HOUR_OF_DAY].toString() + " hr " + newDateCal[Calendar.MINUTE].toString() + " mins"
		} catch (e: Exception) {
		}
		return time
	}

	fun formatCurrency(inputCurrency: Double) : String {
		// Rounds to a whole number, so 149.6 gives "R150".
		val fmt: String = String.format("%.0f", inputCurrency)
		return "R$fmt"
	}

	fun getDistanceDurationString(waypoint: Waypoint): String {
		// The km form is used from 1 km up; below that, the raw distance field is shown with "m".
		return (if (waypoint.getDistanceInKM() >= 1)
			waypoint.getDistanceInKM().toString() + "km"
		else
			waypoint.distance.toString() + 'm') + if (waypoint.duration != null)
			" | " + formatSimpleDateTimeStringToHrMinTime(waypoint.duration!!)
		else
			""
	}

}
