/*
 * Handles the reply to the follow-up request that ConfirmPaymentListener sends when a confirmed
 * payment is left in REQUIRES_ACTION. It settles the same CompletableDeferred<PaymentIntent> that
 * the first confirm step was given. It reads three optional fields of the reply and calls
 * finishOperation or completeOperationException under the controller's
 * confirmPaymentCancellationOrigin, so the operation the first step left open ends here. Transport
 * errors finish the operation, go to disconnectOnReaderCommunicationError and fail the deferred.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryPaymentIntentNextActionsResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.toTerminalException
import com.stripe.stripeterminal.internal.common.proto.ProtoConverter
import kotlinx.coroutines.CompletableDeferred

internal class ConfirmPaymentHandleNextActionsListener(
    private val cancellationOrigin: HandoffCancellationOrigin,
    private val controller: HandoffReaderController,
    private val deferred: CompletableDeferred<PaymentIntent>,
    protoAdapter: ProtoAdapter<QueryPaymentIntentNextActionsResponse>,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean,
) : HandoffAidlRpcListener<QueryPaymentIntentNextActionsResponse>(
    protoAdapter = protoAdapter,
    loggerFactory = loggerFactory,
    isStandalonePosPackage = isStandalonePosPackage,
    cancellationOrigin = cancellationOrigin,
) {

    override fun handleResponseContent(result: QueryPaymentIntentNextActionsResponse) {
        val paymentIntent = result.payment_intent
        val declineResponse = result.decline_response
        val nextActionsError = result.next_actions_error
        // Fields are checked in this order, so a reply with a payment_intent counts as success
        // even if a decline or next-actions error is also set. A decline_response whose error is
        // null falls through to the next_actions_error check.
        when {
            paymentIntent != null -> {
                controller.finishOperation(controller.confirmPaymentCancellationOrigin, cancellationOrigin)
                deferred.complete(with(ProtoConverter) { paymentIntent.toSdkPaymentIntent() })
            }
            declineResponse?.error != null -> {
                // The decline error is converted through ProtoConverter, while next_actions_error
                // below uses the imported toTerminalException extension. Each is handed, with the
                // deferred, to completeOperationException.
                controller.completeOperationException(
                    cancellationOrigin = controller.confirmPaymentCancellationOrigin,
                    responseOrigin = cancellationOrigin,
                    deferred = deferred,
                    exception = with(ProtoConverter) { declineResponse.error.toTerminalException() }
                )
            }
            nextActionsError != null -> {
                controller.completeOperationException(
                    cancellationOrigin = controller.confirmPaymentCancellationOrigin,
                    responseOrigin = cancellationOrigin,
                    deferred = deferred,
                    exception = nextActionsError.toTerminalException()
                )
            }
        }
    }

    override fun handleException(e: TerminalException, response: CrpcResponse<QueryPaymentIntentNextActionsResponse>?) {
        controller.finishOperation(controller.confirmPaymentCancellationOrigin, cancellationOrigin)
        controller.disconnectOnReaderCommunicationError(e)

        deferred.completeExceptionally(e)
    }
}
