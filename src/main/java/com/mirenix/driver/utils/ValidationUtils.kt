/*
 * Each check returns an error message when the value fails and null when it passes, so callers can
 * treat null as valid.
 */
package com.mirenix.driver.utils

import java.util.regex.Pattern

object ValidationUtils {
	fun notBlank(value: String, message: String = "Please enter a value") : String? {
		return if(value.isBlank()) message else null
	}
	fun limit(value: String, low:Int = 0, high:Int = Int.MAX_VALUE) : String? {
		// Throws when neither bound was changed from its default, when low is negative or when
		// high is below 1.
		if(low == 0 && high == Int.MAX_VALUE || low < 0 || low > Int.MAX_VALUE || high < 1 || high > Int.MAX_VALUE)
			throw RuntimeException("Low or High Value must be set to valid values. (0 >= low <= Int.MAX_VALUE and 1 >= high <= Int.MAX_VALUE")

		var errMsg: String? = null
		if(value.length < low || value.length > high)
			// The message depends on which bound was set; with low 3 and high 10, "ab" gives
			// "Length must be between 3 and 10 characters".
			errMsg = if(low == 0)
						"Length cannot be more than $high characters"
					 else if(high == Int.MAX_VALUE)
						"Length cannot be less than $low characters"
					else
						"Length must be between $low and $high characters"
		return errMsg
	}

	fun email(value: String, message: String = "Please enter a valid email address") : String? {
		// matches() needs the whole string to fit, and the ending after the last dot must be 2 to
		// 8 letters.
		val regex = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,8}\$"
		val pattern = Pattern.compile(regex)
		val matcher = pattern.matcher(value)
		return if(matcher.matches()) null else message
	}
}
