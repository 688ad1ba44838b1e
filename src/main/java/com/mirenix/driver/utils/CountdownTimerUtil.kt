/*
 * Counts down and writes zero-padded minutes and seconds straight into two TextViews; when
 * finished it shows "00"/"00" and emits true on the subject. millisInFuture must not be null.
 */
package com.mirenix.driver.utils

import android.os.CountDownTimer
import android.widget.TextView

import io.reactivex.subjects.PublishSubject

class CountdownTimerUtil(
    millisInFuture: Long?,
    interval: Long,
    private val minText: TextView,
    private val secText: TextView,
    private val countdownExpiredPublisher: PublishSubject<Boolean>
) :
    CountDownTimer(millisInFuture!!, interval) {
    override fun onFinish() {
        minText.text = "00"
        secText.text = "00"
        countdownExpiredPublisher.onNext(true)
    }

    override fun onTick(millisUntilFinished: Long) {
        // For example, 125000 ms left gives 124 s, so the views show "02" and "04".
        val seconds = Math.round(((millisUntilFinished - 1000) / 1000).toFloat())
        minText.text = (seconds / 60).toString().padStart(2, '0')
        secText.text = (seconds % 60).toString().padStart(2, '0')
    }
}
