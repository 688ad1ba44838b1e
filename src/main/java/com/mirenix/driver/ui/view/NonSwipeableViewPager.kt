/*
 * A ViewPager that ignores user touches, so pages change only from code. Both constructors replace
 * ViewPager's private mScroller through reflection with a scroller that uses a fixed 350 ms
 * decelerating duration. If the reflection fails, the stack trace is printed and the default
 * scroller stays in place.
 */
package com.mirenix.driver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager : ViewPager {

    constructor(context: Context) : super(context) {
        setMyScroller()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setMyScroller()
    }

    /**
     * Returns false, so the touch is never consumed and no drag reaches the pager.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return performClick()
    }

    override fun performClick(): Boolean {
        super.performClick()
        return false
    }

    // swaps in a scroller with a fixed scroll duration
    private fun setMyScroller() {
        try {
            val viewpager = ViewPager::class.java
            // Only constructors call this, before any page change can start a scroll.
            val scroller = viewpager.getDeclaredField("mScroller")
            scroller.isAccessible = true
            scroller.set(this, MyScroller(context))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }


    inner class MyScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // Replaces every requested duration, including smoothScroll's, with 350 ms.
            super.startScroll(startX, startY, dx, dy, 350)
        }
    }

}
