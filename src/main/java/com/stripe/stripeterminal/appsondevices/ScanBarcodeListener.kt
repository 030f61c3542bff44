/*
 * Adapts a barcode-scan RPC callback to a CompletableDeferred. The decoded ScanBarcodeResponse
 * completes it unchanged. Any TerminalException fails it, so a coroutine awaiting the scan
 * rethrows that same exception.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.ScanBarcodeResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class ScanBarcodeListener(
    private val deferred: CompletableDeferred<ScanBarcodeResponse>,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<ScanBarcodeResponse>,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean
) : HandoffAidlRpcListener<ScanBarcodeResponse>(
    protoAdapter = protoAdapter, loggerFactory = loggerFactory, isStandalonePosPackage = isStandalonePosPackage
) {
    override fun handleResponseContent(result: ScanBarcodeResponse) {
        deferred.complete(result)
    }

    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<ScanBarcodeResponse>?,
    ) {
        // The controller sees the error before the deferred is failed; the raw response argument
        // is not used.
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
