/*
 * Publishes the latest driver earnings. It wraps a possibly null value in NullSafeWrapper because
 * RxJava subjects cannot emit null. The BehaviorSubject replays the last value to new subscribers.
 */
package com.mirenix.driver.business.service

import com.mirenix.driver.data.model.DriverEarnings
import com.mirenix.driver.data.model.NullSafeWrapper

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class DriverEarningsService {

    val earningsChangeObserver: Observable<NullSafeWrapper<DriverEarnings?>>
        get() = earningsChangePublisher.hide()
    private val earningsChangePublisher = BehaviorSubject.create<NullSafeWrapper<DriverEarnings?>>()

    fun syncToDriverEarnings(earnings: DriverEarnings?) {
        earningsChangePublisher.onNext(NullSafeWrapper(earnings))
    }
}
