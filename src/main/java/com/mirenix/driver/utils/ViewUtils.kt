/*
 * Converts dp values to pixels and reads display metrics through the activity that hosts a view.
 * The screen-height and density checks all find that activity with getActivityFromView. They
 * return 0 or false when there is none.
 */
package com.mirenix.driver.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View

object ViewUtils {

	fun dpToPx(view: View, dp: Int): Int {
		val r = view.resources
		// This rounds, while dipToPixels truncates: 3 dp at density 1.5 gives 5 here and 4 there.
		return Math.round(dp * r.displayMetrics.density)
	}

	fun dipToPixels(dip: Int, context: Context): Int {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip.toFloat(), context.resources.displayMetrics).toInt()
	}

	fun getScreenHeightInPx(view: View): Int {
		val displayMetrics = DisplayMetrics()
		val act = getActivityFromView(view)
		return if (act != null) {
			// getMetrics gives the app's display area, which can be smaller than the full screen
			// that getRealMetrics reports below.
			act.windowManager.defaultDisplay.getMetrics(displayMetrics)
			displayMetrics.heightPixels
		} else
			0
	}

	fun isMediumDensityCheck(view: View): Boolean {
		val displayMetrics = DisplayMetrics()
		val activity = getActivityFromView(view)
		if (activity != null) {
			activity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
			// A 320 dpi screen passes this check but fails isLowDensityCheck; every screen that
			// passes that check also passes this one.
			if (displayMetrics.densityDpi <= 340)
				return true
		}
		return false
	}

	fun isLowDensityCheck(view: View): Boolean {
		val displayMetrics = DisplayMetrics()
		val activity = getActivityFromView(view)
		if (activity != null) {
			activity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
			if (displayMetrics.densityDpi <= 280)
				return true
		}
		return false
	}

	fun getActivityFromView(v: View?): Activity? {
		// A null view, or a context that doesn't lead to an activity, gives null.
		if (v == null) return null
		val context = v.context
		if (context is Activity) {
			return context
		}
		// only one level of wrapping is expected; the base context must be the activity
		if (context is ContextWrapper) {
			// Gives null when the base context is not an Activity.
			return context.baseContext as? Activity
		}
		return null
	}
}
