/*
 * Settles a caller's CompletableDeferred<Refund> from the reply to an Interac refund confirmation,
 * and closes out the controller's refund operation on every path. Both finishOperation and
 * completeOperationException receive the controller's confirmRefundCancellationOrigin together
 * with this listener's own cancellationOrigin, which is also given to the base class. A decoded
 * success or error in the reply goes through one of those two calls. A transport-level failure
 * also calls disconnectOnReaderCommunicationError.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.ConfirmInteracRefundResponse
import com.stripe.stripeterminal.external.models.Refund
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.ConfirmInteracRefundResponseExtensions
import com.stripe.stripeterminal.internal.common.extensions.ConfirmInteracRefundResponseExtensions.ConfirmInteracRefundResponseResult
import kotlinx.coroutines.CompletableDeferred

internal class ConfirmInteracRefundListener(
    private val cancellationOrigin: HandoffCancellationOrigin,
    private val controller: HandoffReaderController,
    private val deferred: CompletableDeferred<Refund>,
    protoAdapter: ProtoAdapter<ConfirmInteracRefundResponse>,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean,
) : HandoffAidlRpcListener<ConfirmInteracRefundResponse>(
    protoAdapter = protoAdapter,
    loggerFactory = loggerFactory,
    isStandalonePosPackage = isStandalonePosPackage,
    cancellationOrigin = cancellationOrigin,
) {

    override fun handleResponseContent(result: ConfirmInteracRefundResponse) {
        when (val confirmInteracRefundResponseResult = with(ConfirmInteracRefundResponseExtensions) { result.toResult() }) {
            is ConfirmInteracRefundResponseResult.Success -> {
                // finishOperation runs before the deferred is completed, so the awaiting caller
                // resumes with the operation already closed out on the controller.
                controller.finishOperation(controller.confirmRefundCancellationOrigin, cancellationOrigin)
                deferred.complete(confirmInteracRefundResponseResult.refund)
            }
            is ConfirmInteracRefundResponseResult.Error -> {
                // The deferred itself is handed to the controller here instead of being failed
                // locally. Unlike handleException, this path does not call
                // disconnectOnReaderCommunicationError.
                controller.completeOperationException(
                    cancellationOrigin = controller.confirmRefundCancellationOrigin,
                    responseOrigin = cancellationOrigin,
                    deferred = deferred,
                    exception = confirmInteracRefundResponseResult.exception
                )
            }
        }
    }

    override fun handleException(e: TerminalException, response: CrpcResponse<ConfirmInteracRefundResponse>?) {
        controller.finishOperation(controller.confirmRefundCancellationOrigin, cancellationOrigin)
        controller.disconnectOnReaderCommunicationError(e)

        deferred.completeExceptionally(e)
    }
}
