/*
 * Exposes the POS app API's graph: the controller its calls go through, plus the loggers,
 * repositories and schedulers of its logging pipeline.
 */
package com.stripe.stripeterminal.appsondevices.dagger

import com.stripe.batchdispatcher.repository.LogRepository
import com.stripe.batchdispatcher.schedulers.CoroutineScheduler
import com.stripe.logging.terminal.contracts.LogInitializer
import com.stripe.loggingmodels.MetricLogger
import com.stripe.loggingmodels.TraceLogger
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.OnDiskMonitorLogRepository
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesController

/**
 * The POS app API's graph: the controller, and the logging pipeline that AppsOnDevicesManager
 * starts and flushes.
 */
interface AppsOnDevicesComponent {
    /**
     * Only this member serves POS app calls; the rest belong to logging.
     */
    val appsOnDevicesController: AppsOnDevicesController
    val metricLogger: MetricLogger
    val traceLogger: TraceLogger
    val logInitializer: LogInitializer
    val logRepository: LogRepository
    val monitorLogRepository: OnDiskMonitorLogRepository
    val logSync: CoroutineScheduler
    val monitorLogSync: MonitorLogSystem
}
