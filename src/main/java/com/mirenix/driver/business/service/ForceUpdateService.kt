/*
 * Publishes the minimum required version code. The BehaviorSubject replays the latest value, so
 * subscribers who join after syncForceUpdate still receive it.
 */
package com.mirenix.driver.business.service

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ForceUpdateService{

    val minVersionCodeChangeObserver: Observable<Int>
        get() = minVersionCodeChangePublisher.hide()
    private val minVersionCodeChangePublisher = BehaviorSubject.create<Int>()


    fun syncForceUpdate(minVersionCode: Int) {
        minVersionCodeChangePublisher.onNext(minVersionCode)
    }

}
