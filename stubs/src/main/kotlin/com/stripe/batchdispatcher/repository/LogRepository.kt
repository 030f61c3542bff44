// Stand-in for the batch dispatcher's SQLDelight log repository (outside telemetry pipeline).
package com.stripe.batchdispatcher.repository

import android.os.Build
import com.stripe.batchdispatcher.BatchDispatcherDbSurface
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

/**
 * The logs of one database surface. They live in a process-wide table per surface, standing in for
 * the database file, so a new component sees what an earlier one stored.
 */
class LogRepository(surface: BatchDispatcherDbSurface) {
    private val table = forSurface(surface)

    /** Stores a log written at [createdAt] as pending. */
    fun insert(createdAt: Instant, payload: String) {
        synchronized(table) { table.pending += StoredLog(createdAt, payload) }
    }

    /** How many pending logs were created before [minimumCreationTime]. */
    suspend fun countLogsOlderThan(minimumCreationTime: Instant): Long =
        synchronized(table) { table.pending.count { it.createdAt < minimumCreationTime }.toLong() }

    /** Hands every pending log to the upload side, which here only records it. */
    suspend fun flushPendingLogs() {
        synchronized(table) {
            table.uploaded += table.pending
            table.pending.clear()
        }
    }

    /** Records the device type that the stored logs go out with. */
    suspend fun populateDeviceTypeName() {
        table.deviceTypeName = Build.MODEL
    }

    data class StoredLog(val createdAt: Instant, val payload: String)

    /** One surface's rows; [pendingLogs] and [uploadedLogs] are snapshots. */
    class Table {
        internal val pending = mutableListOf<StoredLog>()
        internal val uploaded = mutableListOf<StoredLog>()

        @Volatile
        var deviceTypeName: String? = null
            internal set

        val pendingLogs: List<StoredLog> get() = synchronized(this) { pending.toList() }
        val uploadedLogs: List<StoredLog> get() = synchronized(this) { uploaded.toList() }
    }

    companion object {
        private val tables = ConcurrentHashMap<BatchDispatcherDbSurface, Table>()

        /** The table of [surface], where tests read what is pending and what was flushed. */
        fun forSurface(surface: BatchDispatcherDbSurface): Table = tables.computeIfAbsent(surface) { Table() }
    }
}
