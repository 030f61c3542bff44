// Stand-in for the JVM core logging types (outside telemetry pipeline); metrics are not uploaded.
package com.stripe.jvmcore.logging

import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.loggingmodels.ComponentHealthMetricTimer
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.ComponentHealthResultCodes
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BaseSearchIndicesProvider

class ObservabilityDataStructuredEventLogger

/** Times component operations in [scope]; a timer still open after its expected duration times out once. */
class DefaultComponentHealthLogger(private val scope: CoroutineScope) : ComponentHealthLogger {
    override fun <E : Enum<E>> startTimer(
        domain: Class<E>,
        event: E,
        expectedDuration: Duration,
        onTimeout: () -> Unit,
    ): ComponentHealthMetricTimer {
        val open = AtomicBoolean(true)
        val timeout = scope.launch {
            delay(expectedDuration)
            if (open.getAndSet(false)) onTimeout()
        }
        return object : ComponentHealthMetricTimer {
            override fun end(resultCode: ComponentHealthResultCodes, tags: Map<String, String>) {
                if (open.getAndSet(false)) timeout.cancel()
            }
        }
    }
}
