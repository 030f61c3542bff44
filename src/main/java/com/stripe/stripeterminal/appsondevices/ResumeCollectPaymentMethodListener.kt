/*
 * Handles the reply to resuming payment-method collection by invoking caller callbacks rather than
 * completing a deferred. Both outcomes first end the operation tracked under the controller's
 * payment-collection cancellation origin, passing this listener's own origin, which may be null.
 * Success then builds payment-method data for onPaymentCollected. Failure reports the exception
 * and afterwards asks the controller to disconnect on communication errors.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.stripeterminal.external.models.OfflineDetails
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData

internal class ResumeCollectPaymentMethodListener(
    private val cancellationOrigin: HandoffCancellationOrigin?,
    private val controller: HandoffReaderController,
    private val onPaymentCollected: (paymentMethodData: PaymentMethodData) -> Unit,
    private val offlineDetails: OfflineDetails?,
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
        controller.finishOperation(controller.paymentCollectionCancellationOrigin, cancellationOrigin)
        // The second argument is true only when offlineDetails is non-null; resuming with null
        // offlineDetails passes false.
        onPaymentCollected(controller.newPaymentMethodData(result, offlineDetails != null))
    }

    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<QueryPaymentMethodResponse>?,
    ) {
        controller.finishOperation(controller.paymentCollectionCancellationOrigin, cancellationOrigin)
        // The failure callback runs before the disconnect check, the reverse of the deferred-based
        // listeners.
        onFailure(e)
        controller.disconnectOnReaderCommunicationError(e)
    }
}
