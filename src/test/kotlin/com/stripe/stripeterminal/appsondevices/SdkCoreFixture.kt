/*
 * Stands in for the SDK core's collaborators when building HandoffReaderControllerProvider. Each
 * callback the handoff client uses appends to a public list that tests read afterwards.
 * activeReader feeds both the TerminalStatusManager and the serial supplier. activationGate starts
 * completed, so activations return at once until a test swaps in an open deferred. The caller
 * supplies the coroutine scope and so decides whether launched work runs at once or waits for a
 * test scheduler. awaitResult blocks the calling thread for at most ten seconds, so the result has
 * to be delivered without needing that thread.
 */
package com.stripe.stripeterminal.appsondevices

import com.stripe.core.device.SerialSupplier
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.PlatformLogger
import com.stripe.loggingmodels.ComponentHealthLogger
import com.stripe.loggingmodels.ComponentHealthMetricTimer
import com.stripe.offlinemode.OfflineStatusDetailsListener
import com.stripe.offlinemode.ReaderEventContracts
import com.stripe.proto.api.sdk.NetworkStatus
import com.stripe.proto.api.sdk.OfflineStats
import com.stripe.proto.api.sdk.OnReaderUpdate
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.componenthealth.ComponentHealthResultCodes
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderEvent
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.api.ApiRequestFactory
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ReaderActivator
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Duration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.RuntimeEnvironment

/**
 * Plays the payment SDK core: builds [HandoffReaderControllerProvider] with simple objects of its
 * own that record what the handoff client hands them.
 */
class SdkCoreFixture(appScope: CoroutineScope) {
    /**
     * Volatile because the test thread sets it while the client may read it from another thread
     * through the status manager or serial supplier.
     */
    @Volatile var activeReader: Reader? = null
    /**
     * CopyOnWriteArrayList lets callbacks append from any thread while the test reads the list.
     */
    val readerEvents = CopyOnWriteArrayList<ReaderEvent>()
    val offlineStats = CopyOnWriteArrayList<Pair<OfflineStats?, NetworkStatus>>()
    val readerEventNotifications = CopyOnWriteArrayList<OnReaderUpdate.ReaderEventNotification>()
    val activatedReaders = CopyOnWriteArrayList<Reader>()
    val featureFlags = CopyOnWriteArrayList<ReaderFeatureFlags>()
    val timerResults = CopyOnWriteArrayList<ComponentHealthResultCodes>()

    /** Completed to let a running activation finish. */
    @Volatile var activationGate = CompletableDeferred(Unit)

    /**
     * KClass.simpleName is null for anonymous classes, so their loggers get an empty tag.
     */
    val loggerFactory = LoggerFactory { PlatformLogger(it.simpleName.orEmpty()) }

    private val terminalStatusManager = object : TerminalStatusManager {
        override val activeReader: Reader? get() = this@SdkCoreFixture.activeReader

        override fun reportReaderEvent(event: ReaderEvent) {
            readerEvents += event
        }
    }

    private val componentHealthLogger = object : ComponentHealthLogger {
        // Every argument is ignored, including onTimeout, so a timer never times out here; only
        // the code passed to end is recorded.
        override fun <E : Enum<E>> startTimer(
            domain: Class<E>,
            event: E,
            expectedDuration: Duration,
            onTimeout: () -> Unit,
        ) = object : ComponentHealthMetricTimer {
            override fun end(resultCode: ComponentHealthResultCodes, tags: Map<String, String>) {
                timerResults += resultCode
            }
        }
    }

    val provider = HandoffReaderControllerProvider(
        context = RuntimeEnvironment.getApplication(),
        apiRequestFactory = object : ApiRequestFactory {},
        remoteReaderRequestContextProvider = object : RemoteReaderRequestContextProvider {},
        terminalStatusManager = terminalStatusManager,
        jackRabbitApiRequestFactory = JackRabbitApiRequestFactory(),
        offlineStatusDetailsListener = OfflineStatusDetailsListener { stats, status -> offlineStats += stats to status },
        readerEventsListener = ReaderEventContracts.Listener { readerEventNotifications += it },
        readerActivator = ReaderActivator {
            // Recorded before waiting on the gate, so a test sees the activation while it is still
            // held open.
            activatedReaders += it
            // The gate is read when each activation starts, so a test must replace it before the
            // push it is meant to hold.
            activationGate.await()
        },
        appScope = appScope,
        loggerFactory = loggerFactory,
        featureFlagsRepository = FeatureFlagsRepository { featureFlags += it },
        serialSupplier = SerialSupplier { activeReader?.serialNumber.orEmpty() },
        componentHealthLogger = componentHealthLogger,
    )
}

/** Waits for a result that another thread delivers. */
fun <T> CompletableDeferred<T>.awaitResult(): T = runBlocking { withTimeout(10_000) { await() } }
