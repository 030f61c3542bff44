/*
 * Builds the dependency graph for the apps-on-devices SDK, starts its logging, and hands the
 * resulting controller to the caller. It launches two IO coroutines under one shared
 * SupervisorJob. The first fills in device type names and then starts the log and monitor-log
 * syncs. The second loops forever, flushing pending logs whenever any are older than the
 * auto-submit age. The controller is stored in instance, and a JVM shutdown hook calls destroy,
 * which tears the controller down and clears that reference.
 */
package com.stripe.stripeterminal.appsondevices.controller

import android.content.Context
import com.stripe.batchdispatcher.BatchDispatcherDbSurface
import com.stripe.batchdispatcher.dagger.LogRepositoryModule
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule
import com.stripe.jvmcore.logging.dagger.MetricLoggerCollectorModule
import com.stripe.jvmcore.logging.dagger.TraceLoggerCollectorModule
import com.stripe.logging.terminal.dagger.LogLevelModule
import com.stripe.logging.terminal.log.Log
import com.stripe.loggingmodels.StaticLogLevelProvider
import com.stripe.monitorlogsystem.MonitorLogSystemDbSurface
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule
import com.stripe.stripeterminal.appsondevices.AppsOnDevices
import com.stripe.stripeterminal.appsondevices.dagger.DaggerAppsOnDevicesComponent
import com.stripe.stripeterminal.internal.common.dagger.ContextModule
import com.stripe.stripeterminal.log.LogLevel
import java.time.Instant
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal object AppsOnDevicesManager {

    private val LOGGER = Log.getLogger(
        AppsOnDevicesManager::class.java
    )
    /**
     * Parent of both background coroutines. Because it is a SupervisorJob, a failure in one
     * coroutine does not cancel the other. Nothing in this object cancels it, so the flush loop
     * keeps running for the life of the process.
     */
    private val supervisorJob = SupervisorJob()

    /**
     * Set at the end of initAppsOnDevicesController and cleared by destroy. destroy acts only when
     * this is non-null.
     */
    private var instance: AppsOnDevicesController? = null

    fun initAppsOnDevicesController(
        context: Context,
        logLevel: LogLevel = LogLevel.NONE,
        onControllerInitialized: ((AppsOnDevicesController) -> Unit)
    ) {
        // Each log stream gets its own wire file, and both the monitor log system and the log
        // repository use the AOD database surface.
        val appsOnDevicesComponent = DaggerAppsOnDevicesComponent.builder()
            .contextModule(ContextModule(context))
            .logLevelModule(LogLevelModule(StaticLogLevelProvider(logLevel)))
            .metricLoggerCollectorModule(MetricLoggerCollectorModule(METRICS_FILE))
            .traceLoggerCollectorModule(TraceLoggerCollectorModule(TRACES_FILE))
            .observabilityDataModule(ObservabilityDataModule(EVENTS_FILE))
            .monitorLogSystemModule(MonitorLogSystemModule(MonitorLogSystemDbSurface.AOD))
            .logRepositoryModule(LogRepositoryModule(BatchDispatcherDbSurface.AOD))
            .build()
        // Runs synchronously, so logging is initialized before either background coroutine touches
        // the repositories.
        appsOnDevicesComponent.logInitializer.initialize()
        CoroutineScope(supervisorJob).launch(Dispatchers.IO) {
            // The four steps run in order, and the first exception stops the rest. For example, if
            // populateDeviceTypeName throws, neither sync is started and the error is only logged.
            kotlin.runCatching {
                appsOnDevicesComponent.logRepository.populateDeviceTypeName()
                appsOnDevicesComponent.monitorLogRepository.populateDeviceTypeName()

                appsOnDevicesComponent.logSync.start()
                appsOnDevicesComponent.monitorLogSync.start()
            }.onFailure { exception ->
                LOGGER.e("Error in AppsOnDevicesManager initialization.", cause = exception)
            }
        }
        CoroutineScope(supervisorJob).launch(Dispatchers.IO) {
            val logRepository = appsOnDevicesComponent.logRepository

            while (true) {
                // With the 60-second flush delay, AUTO_SUBMIT_LOGS_DELAY is 300 seconds, so the
                // cutoff is now minus five minutes and only logs created before it are counted.
                val minimumCreationTime = Instant.now() - AUTO_SUBMIT_LOGS_DELAY.toJavaDuration()
                val staleLogCount = logRepository.countLogsOlderThan(minimumCreationTime)
                // Logs younger than the cutoff are left for the normal sync. A flush is forced
                // only when at least one log has gone stale.
                if (staleLogCount > 0) {
                    LOGGER.i("Flushing pending logs.")
                    logRepository.flushPendingLogs()
                }

                // The check repeats every 60 seconds. The delay is also the loop's cancellation
                // point.
                delay(FLUSH_PENDING_LOGS_DELAY.inWholeMilliseconds)
            }
        }
        // `also` stores the controller in instance before the callback runs, so destroy can
        // already reach it while the callback executes.
        onControllerInitialized(appsOnDevicesComponent.appsOnDevicesController.also { instance = it })
        Runtime.getRuntime().addShutdownHook(Thread { destroy() })
    }

    internal fun destroy() {
        // Locks on the AppsOnDevices class object. A second call finds instance null and does
        // nothing.
        synchronized(AppsOnDevices::class.java) {
            instance?.destroyController()
            instance = null
        }
    }

    private const val EVENTS_FILE = "terminal_aod_events_wire"
    private const val METRICS_FILE = "terminal_aod_metrics_wire"
    private const val TRACES_FILE = "terminal_aod_traces_wire"

    internal val FLUSH_PENDING_LOGS_DELAY = 60.seconds
    /**
     * Five times the 60-second flush interval, which is 300 seconds.
     */
    internal val AUTO_SUBMIT_LOGS_DELAY = FLUSH_PENDING_LOGS_DELAY * 5
}
