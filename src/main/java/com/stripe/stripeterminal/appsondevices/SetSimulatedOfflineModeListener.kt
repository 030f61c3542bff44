/*
 * Signals through a Unit deferred whether a request to set simulated offline mode got a response
 * or failed; nothing from the response body reaches the caller. Failures reach the controller's
 * disconnect check before the deferred is failed.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.SetSimulatedOfflineModeResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class SetSimulatedOfflineModeListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<SetSimulatedOfflineModeResponse>,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean
) : HandoffAidlRpcListener<SetSimulatedOfflineModeResponse>(
    protoAdapter = protoAdapter, loggerFactory = loggerFactory, isStandalonePosPackage = isStandalonePosPackage
) {
    override fun handleResponseContent(result: SetSimulatedOfflineModeResponse) {
        // The decoded response is discarded; only its arrival matters.
        deferred.complete(Unit)
    }

    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<SetSimulatedOfflineModeResponse>?,
    ) {
        controller.disconnectOnReaderCommunicationError(e)
        // An awaiting caller then rethrows e.
        deferred.completeExceptionally(e)
    }
}
