// Stand-in for the batch dispatcher's scheduler (outside telemetry pipeline): log sync.
package com.stripe.batchdispatcher.schedulers

/** Drives the batch dispatchers; the stand-in only records that sync was started. */
class CoroutineScheduler {
    @Volatile
    var isStarted = false
        private set

    fun start() {
        isStarted = true
    }
}
