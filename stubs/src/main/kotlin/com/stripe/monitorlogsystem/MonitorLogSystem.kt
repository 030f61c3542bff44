// Stand-in for the monitor log system (outside telemetry pipeline); nothing is uploaded.
package com.stripe.monitorlogsystem

import android.os.Build

/** Which app's monitor log database is used. */
enum class MonitorLogSystemDbSurface { AOD }

/** Watches the log pipeline and syncs its own logs; the stand-in only records that sync was started. */
class MonitorLogSystem {
    @Volatile
    var isStarted = false
        private set

    fun start() {
        isStarted = true
    }
}

/** Builds the monitor log system. */
fun interface MonitorLogSystemFactory {
    fun create(): MonitorLogSystem
}

/** The monitor logs kept on disk. */
class OnDiskMonitorLogRepository {
    @Volatile
    var deviceTypeName: String? = null
        private set

    /** Records the device type that the monitor logs go out with. */
    suspend fun populateDeviceTypeName() {
        deviceTypeName = Build.MODEL
    }
}

class InMemoryMonitorLogRepository

class MonitorLogDispatcher

class MonitorLogEventFactory

class MonitorLogSystemFeatureFlagRepository

class MonitorLogUploadHandler<T>
