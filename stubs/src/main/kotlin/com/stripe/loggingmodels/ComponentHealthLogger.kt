// Replacement for the logging models' component-health contract (outside code).
package com.stripe.loggingmodels

import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.ComponentHealthResultCodes
import kotlin.time.Duration

/** Measures how long a component's operation takes and how it ends. */
interface ComponentHealthLogger {
    /**
     * Starts timing [event] of [domain]; [onTimeout] runs once if the timer is still open after
     * [expectedDuration].
     */
    fun <E : Enum<E>> startTimer(
        domain: Class<E>,
        event: E,
        expectedDuration: Duration,
        onTimeout: () -> Unit,
    ): ComponentHealthMetricTimer
}

/** An open timer; only its first end counts. */
interface ComponentHealthMetricTimer {
    fun end(resultCode: ComponentHealthResultCodes, tags: Map<String, String>)
}
