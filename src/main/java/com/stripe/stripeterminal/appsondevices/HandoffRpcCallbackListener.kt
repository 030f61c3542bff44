/*
 * Receives the reader updates pushed by the handoff service, decodes each payload into
 * OnReaderUpdate, and hands it to processReaderUpdate in a coroutine on the given scope. The
 * collaborators held here serve that processing, and activateJob keeps an activation alive across
 * updates.
 */
package com.stripe.stripeterminal.appsondevices

import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.offlinemode.OfflineStatusDetailsListener
import com.stripe.offlinemode.ReaderEventContracts
import com.stripe.proto.api.sdk.OnReaderUpdate
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ReaderActivator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The handoff reader's update listener: decodes each OnReaderUpdate the reader pushes and runs
 * [processReaderUpdate] on [coroutineScope].
 */
internal class HandoffRpcCallbackListener(
    val terminalStatusManager: TerminalStatusManager,
    val readerActivator: ReaderActivator,
    val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    val offlineStatusDetailsListener: OfflineStatusDetailsListener,
    val readerEventListener: ReaderEventContracts.Listener,
    val featureFlagsRepository: FeatureFlagsRepository,
    val coroutineScope: CoroutineScope,
) : AidlRpcUpdateListener {
    /** The running activation started by a REQUIRED token status, if any. */
    var activateJob: Job? = null

    /**
     * Decoding runs on the caller's thread, so malformed bytes throw from onUpdate itself.
     * Processing is launched, and onUpdate returns without waiting for it.
     */
    override fun onUpdate(updateBytes: ByteArray) {
        val onReaderUpdate = OnReaderUpdate.ADAPTER.decode(updateBytes)
        coroutineScope.launch { processReaderUpdate(onReaderUpdate) }
    }
}
