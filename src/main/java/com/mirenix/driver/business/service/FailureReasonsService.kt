/*
 * Holds the latest failure reasons, starting as a default FailureReasonsState, and notifies nobody
 * when they are replaced.
 */
package com.mirenix.driver.business.service

import com.mirenix.driver.data.model.FailureReasonsState

class FailureReasonsService {

    var failureReasons: FailureReasonsState = FailureReasonsState()

    fun syncToFailureReasons(failureReasons: FailureReasonsState) {
        this.failureReasons = failureReasons
    }

}
