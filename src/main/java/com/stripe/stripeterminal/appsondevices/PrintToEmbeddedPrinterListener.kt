/*
 * Bridges the reply to an embedded-printer print request into a coroutine by way of a
 * CompletableDeferred. A decoded response completes the deferred with that value. An error first
 * goes to the controller's disconnect check and then fails the deferred with the same exception,
 * which an awaiting caller rethrows.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.PrintToEmbeddedPrinterResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class PrintToEmbeddedPrinterListener(
    private val deferred: CompletableDeferred<PrintToEmbeddedPrinterResponse>,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<PrintToEmbeddedPrinterResponse>,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean,
) : HandoffAidlRpcListener<PrintToEmbeddedPrinterResponse>(
    protoAdapter = protoAdapter,
    loggerFactory = loggerFactory,
    isStandalonePosPackage = isStandalonePosPackage
) {

    override fun handleResponseContent(result: PrintToEmbeddedPrinterResponse) {
        // complete returns false and changes nothing if the deferred has already been settled.
        deferred.complete(result)
    }

    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<PrintToEmbeddedPrinterResponse>?
    ) {
        // The controller is handed the error before the deferred is failed; the raw response
        // argument is not used.
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
