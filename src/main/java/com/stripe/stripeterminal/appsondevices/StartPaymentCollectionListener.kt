/*
 * Receives the result of starting payment collection for one payment intent and reports it through
 * callbacks. Each outcome is first logged with the intent id, the update flag and the offline
 * settings. The controller then finishes the operation tracked under its payment-collection
 * cancellation origin before any callback runs. Success turns the response into payment-method
 * data. Failure calls onFailure and then the controller's disconnect check.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.stripeterminal.external.models.OfflineDetails
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData

internal class StartPaymentCollectionListener(
    private val cancellationOrigin: HandoffCancellationOrigin?,
    private val controller: HandoffReaderController,
    private val intentId: String,
    private val updatePaymentIntent: Boolean,
    private val offlineDetails: OfflineDetails?,
    private val offlineBehavior: OfflineBehavior,
    private val onPaymentCollected: (paymentMethodData: PaymentMethodData) -> Unit,
    private val onFailure: (TerminalException) -> Unit,
    protoAdapter: ProtoAdapter<QueryPaymentMethodResponse>,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean
) : HandoffAidlRpcListener<QueryPaymentMethodResponse>(
    loggerFactory = loggerFactory,
    isStandalonePosPackage = isStandalonePosPackage,
    protoAdapter = protoAdapter,
    cancellationOrigin = cancellationOrigin
) {
    override fun handleResponseContent(result: QueryPaymentMethodResponse) {
        // In this class, intentId, updatePaymentIntent and offlineBehavior are used only in these
        // log entries.
        controller.logger.i(
            "startPaymentCollection - handleResponseContent",
            "intentId" to intentId,
            "updatePaymentIntent" to updatePaymentIntent,
            "offlineDetails" to offlineDetails,
            "offlineBehavior" to offlineBehavior,
            "result" to result
        )
        // The operation is closed before onPaymentCollected is called, so callback code runs with
        // it already finished.
        controller.finishOperation(controller.paymentCollectionCancellationOrigin, cancellationOrigin)
        // offlineDetails != null sets the offline flag; collecting with no offline details yields
        // false.
        onPaymentCollected(controller.newPaymentMethodData(result, offlineDetails != null))
    }

    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<QueryPaymentMethodResponse>?,
    ) {
        // The error entry logs the exception in place of a result; the raw response parameter is
        // not used.
        controller.logger.e(
            "startPaymentCollection - handleException",
            e,
            "intentId" to intentId,
            "updatePaymentIntent" to updatePaymentIntent,
            "offlineDetails" to offlineDetails,
            "offlineBehavior" to offlineBehavior
        )
        controller.finishOperation(controller.paymentCollectionCancellationOrigin, cancellationOrigin)
        // Callers are notified before the disconnect check runs.
        onFailure(e)
        controller.disconnectOnReaderCommunicationError(e)
    }
}
