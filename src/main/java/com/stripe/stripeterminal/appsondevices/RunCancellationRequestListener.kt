/*
 * Completes a Unit deferred when a cancellation RPC returns. It accepts any Wire message type T
 * because only success or failure matters, not the response body. When isTracked is set, the given
 * cancellation origin is marked succeeded or failed before the deferred settles. Failures also go
 * through the controller's disconnect check before the deferred is failed.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class RunCancellationRequestListener<T : Message<*, *>>(
    protoAdapter: ProtoAdapter<T>,
    private val isTracked: Boolean,
    private val cancellationOrigin: HandoffCancellationOrigin,
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean
) : HandoffAidlRpcListener<T>(
    protoAdapter = protoAdapter, loggerFactory = loggerFactory, isStandalonePosPackage = isStandalonePosPackage
) {
    override fun handleResponseContent(result: T) {
        // Untracked requests leave the origin untouched, and the decoded result itself is ignored.
        if (isTracked) {
            cancellationOrigin.markSdkCancellationSucceeded()
        }
        deferred.complete(Unit)
    }

    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<T>?,
    ) {
        if (isTracked) {
            cancellationOrigin.markSdkCancellationFailed()
        }
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
