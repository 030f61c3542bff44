/*
 * Carries the outcome of an email-receipt RPC to an awaiting coroutine. A decoded
 * SendEmailReceiptResponse is passed through as the deferred's value. On error, the controller
 * first checks whether to disconnect, and then the deferred is completed exceptionally with the
 * same TerminalException.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.SendEmailReceiptResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class SendEmailReceiptListener(
    private val deferred: CompletableDeferred<SendEmailReceiptResponse>,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<SendEmailReceiptResponse>,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean
) : HandoffAidlRpcListener<SendEmailReceiptResponse>(
    protoAdapter = protoAdapter, loggerFactory = loggerFactory, isStandalonePosPackage = isStandalonePosPackage
) {
    override fun handleResponseContent(result: SendEmailReceiptResponse) {
        // The result is passed through unchanged, with no conversion.
        deferred.complete(result)
    }

    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<SendEmailReceiptResponse>?,
    ) {
        // This runs before the deferred is failed, so the controller has been told of the error
        // before any caller is released.
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
