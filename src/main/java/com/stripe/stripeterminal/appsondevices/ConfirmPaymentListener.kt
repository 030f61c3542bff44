/*
 * Handles the reply to a payment confirmation and, when the payment still needs action, chains a
 * second tracked request before settling the caller's CompletableDeferred<PaymentIntent>. toResult
 * decodes the reply into a success carrying a PaymentIntent or an error. A success in any status
 * but REQUIRES_ACTION finishes the operation under the controller's
 * confirmPaymentCancellationOrigin and completes the deferred. REQUIRES_ACTION instead leaves the
 * operation open and hands the same deferred to a ConfirmPaymentHandleNextActionsListener, which
 * settles it later.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.ConfirmPaymentResponse
import com.stripe.proto.api.sdk.QueryPaymentIntentNextActionsResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.ConfirmPaymentResponseExtensions
import com.stripe.stripeterminal.internal.common.extensions.ConfirmPaymentResponseExtensions.ConfirmPaymentResponseResult
import kotlinx.coroutines.CompletableDeferred

internal class ConfirmPaymentListener(
    private val cancellationOrigin: HandoffCancellationOrigin,
    private val controller: HandoffReaderController,
    private val paymentIntent: PaymentIntent,
    private val deferred: CompletableDeferred<PaymentIntent>,
    protoAdapter: ProtoAdapter<ConfirmPaymentResponse>,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean,
) : HandoffAidlRpcListener<ConfirmPaymentResponse>(
    protoAdapter = protoAdapter,
    loggerFactory = loggerFactory,
    isStandalonePosPackage = isStandalonePosPackage,
    cancellationOrigin = cancellationOrigin,
) {

    override fun handleResponseContent(result: ConfirmPaymentResponse) {
        controller.logger.i("confirmPayment - handleResponseContent",
            "paymentIntent" to paymentIntent.id, "result" to result
        )
        when (val confirmPaymentResponseResult = with(ConfirmPaymentResponseExtensions) { result.toResult(controller.logger) }) {
            is ConfirmPaymentResponseResult.Success -> {
                if (confirmPaymentResponseResult.paymentIntent.status == PaymentIntentStatus.REQUIRES_ACTION) {
                    // The payment still needs action: ask the reader to handle the next actions
                    runCatching {
                        // The request uses the id of the constructor's paymentIntent, not the one
                        // in the reply. A null id makes !! throw inside runCatching, so it ends in
                        // onFailure rather than escaping.
                        val message = controller.jackRabbitApiRequestFactory.handlePaymentIntentNextActions(
                            paymentIntentId = paymentIntent.id!!
                        )

                        // finishOperation is not called on this path: the follow-up listener
                        // receives the same deferred and origins and closes the operation when its
                        // reply arrives. Example: status REQUIRES_ACTION sends
                        // HANDLE_PAYMENT_INTENT_NEXT_ACTIONS, while any other status completes the
                        // deferred at once.
                        controller.makeTrackedRequest(
                            cancellationOrigin = controller.confirmPaymentCancellationOrigin,
                            requestOrigin = cancellationOrigin,
                            requestName = "HANDLE_PAYMENT_INTENT_NEXT_ACTIONS",
                            request = message,
                            listener = ConfirmPaymentHandleNextActionsListener(
                                cancellationOrigin = cancellationOrigin,
                                controller = controller,
                                deferred = deferred,
                                protoAdapter = QueryPaymentIntentNextActionsResponse.ADAPTER,
                                loggerFactory = controller.loggerFactory,
                                isStandalonePosPackage = controller.isStandalonePosPackage,
                            )
                        )
                    }.onFailure {
                        // runCatching catches any Throwable from building or sending the request.
                        // The deferred may therefore fail with a non-TerminalException, such as
                        // the NullPointerException from !!.
                        controller.finishOperation(controller.confirmPaymentCancellationOrigin, cancellationOrigin)
                        deferred.completeExceptionally(it)
                    }
                } else {
                    controller.finishOperation(controller.confirmPaymentCancellationOrigin, cancellationOrigin)
                    deferred.complete(confirmPaymentResponseResult.paymentIntent)
                }
            }
            is ConfirmPaymentResponseResult.Error -> {
                // completeOperationException receives the deferred and both origins; this path
                // does not call disconnectOnReaderCommunicationError.
                controller.completeOperationException(
                    cancellationOrigin = controller.confirmPaymentCancellationOrigin,
                    responseOrigin = cancellationOrigin,
                    deferred = deferred,
                    exception = confirmPaymentResponseResult.exception
                )
            }
        }
    }

    override fun handleException(e: TerminalException, response: CrpcResponse<ConfirmPaymentResponse>?) {
        // The operation is finished and the controller is told of the error before the deferred
        // fails, so the awaiting caller resumes last.
        controller.logger.e("confirmPayment - handleException", e, "paymentIntent" to paymentIntent.id)
        controller.finishOperation(controller.confirmPaymentCancellationOrigin, cancellationOrigin)
        controller.disconnectOnReaderCommunicationError(e)

        deferred.completeExceptionally(e)
    }
}
