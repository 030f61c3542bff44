/*
 * Delivers the result of starting an Interac refund through callbacks. On either outcome, it first
 * ends the operation tracked under the controller's payment-collection cancellation origin,
 * passing this listener's own origin, which may be null. A response is converted into
 * payment-method data for onPaymentCollected. An error goes to onFailure and then to the
 * controller's disconnect check.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData

internal class StartInteracRefundListener(
    private val cancellationOrigin: HandoffCancellationOrigin?,
    private val controller: HandoffReaderController,
    private val onPaymentCollected: (PaymentMethodData) -> Unit,
    private val onFailure: (TerminalException) -> Unit,
    protoAdapter: ProtoAdapter<QueryPaymentMethodResponse>,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean,
) : HandoffAidlRpcListener<QueryPaymentMethodResponse>(
    loggerFactory = loggerFactory,
    isStandalonePosPackage = isStandalonePosPackage,
    protoAdapter = protoAdapter,
    cancellationOrigin = cancellationOrigin
) {
    override fun handleResponseContent(result: QueryPaymentMethodResponse) {
        // Finishing first means the tracked operation is closed before any callback code runs.
        controller.finishOperation(controller.paymentCollectionCancellationOrigin, cancellationOrigin)
        // The offline flag is always false here, unlike the collection listeners, which derive it
        // from offlineDetails.
        onPaymentCollected(controller.newPaymentMethodData(result, false))
    }

    override fun handleException(e: TerminalException, response: CrpcResponse<QueryPaymentMethodResponse>?) {
        controller.finishOperation(controller.paymentCollectionCancellationOrigin, cancellationOrigin)
        // Callers learn of the failure before the disconnect check runs.
        onFailure(e)
        controller.disconnectOnReaderCommunicationError(e)
    }
}
