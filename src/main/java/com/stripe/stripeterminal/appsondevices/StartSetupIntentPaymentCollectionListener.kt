/*
 * Receives the QueryPaymentMethodResponse from the handoff RPC that collects a SetupIntent payment
 * method, then reports the outcome through one of two callbacks. Both paths first call
 * finishOperation with the controller's current payment-collection cancellation origin and this
 * listener's own origin. Only after that does the result reach the caller. On failure,
 * disconnectOnReaderCommunicationError runs last.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData

/**
 * Handles the response to collecting a payment method for a SetupIntent.
 */
internal class StartSetupIntentPaymentCollectionListener(
  private val cancellationOrigin: HandoffCancellationOrigin,
  private val controller: HandoffReaderController,
  private val onPaymentCollected: (PaymentMethodData) -> Unit,
  private val onFailure: (TerminalException) -> Unit,
  protoAdapter: ProtoAdapter<QueryPaymentMethodResponse>,
  loggerFactory: LoggerFactory,
  isStandalonePosPackage: Boolean
) : HandoffAidlRpcListener<QueryPaymentMethodResponse>(
  protoAdapter = protoAdapter,
  loggerFactory = loggerFactory,
  isStandalonePosPackage = isStandalonePosPackage,
  cancellationOrigin = cancellationOrigin
) {
  override fun handleResponseContent(result: QueryPaymentMethodResponse) {
    // The operation is finished before onPaymentCollected runs, so the controller's state is
    // already closed when the caller sees the result.
    controller.finishOperation(controller.paymentCollectionCancellationOrigin, cancellationOrigin)
    onPaymentCollected(controller.newPaymentMethodData(result, false))
  }

  override fun handleException(
    e: TerminalException,
    response: CrpcResponse<QueryPaymentMethodResponse>?
  ) {
    controller.finishOperation(controller.paymentCollectionCancellationOrigin, cancellationOrigin)
    // onFailure runs before the disconnect check, so the caller receives the error even if the
    // controller then disconnects.
    onFailure(e)
    controller.disconnectOnReaderCommunicationError(e)
  }
}
