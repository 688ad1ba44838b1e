/*
 * Counts down and reports the remaining time to a listener as zero-padded minutes and seconds;
 * when finished it sends "00"/"00" and then calls expired.
 */
package com.mirenix.driver.utils

import android.os.CountDownTimer

/**
 * millisInFuture must not be null; a null value throws when the timer is constructed.
 */
class CountdownTimerMVVMUtil(
    millisInFuture: Long?,
    interval: Long,
    private val countdownExpiredListener: CountdownExpiredListener
) :
    CountDownTimer(millisInFuture!!, interval) {
    override fun onFinish() {
        countdownExpiredListener.setText("00", "00")
        countdownExpiredListener.expired()
    }

    override fun onTick(millisUntilFinished: Long) {
        // One second is taken off before integer division; for example, 61500 ms gives 60 s, shown
        // as "01" and "00".
        val seconds = Math.round(((millisUntilFinished - 1000) / 1000).toFloat())
        val minString = (seconds / 60).toString().padStart(2, '0')
        val secString = (seconds % 60).toString().padStart(2, '0')
        countdownExpiredListener.setText(minString, secString)
    }

    interface CountdownExpiredListener {
        fun setText(minText: String, secText: String)
        fun expired()
    }
}
