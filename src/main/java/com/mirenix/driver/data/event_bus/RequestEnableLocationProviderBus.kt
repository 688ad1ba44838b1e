package com.mirenix.driver.data.event_bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * An event bus that is hit every time that the user should be prompted to ensure that
 * location services are enabled on the device
 */
object RequestEnableLocationProviderBus {
    /**
     * A PublishSubject replays nothing, so only current subscribers receive each event.
     */
    private val publisher: PublishSubject<Unit> by lazy { PublishSubject.create<Unit>() }
    /**
     * hide() stops subscribers from casting this back to the subject and emitting on it.
     */
    val observable: Observable<Unit> by lazy { publisher.hide() }

    /**
     * Emit a next on the bus
     */
    fun onNext() {
        publisher.onNext(Unit)
    }
}
