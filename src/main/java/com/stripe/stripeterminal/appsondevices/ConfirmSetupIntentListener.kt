/*
 * Settles a caller's CompletableDeferred<SetupIntent> from the reply to a setup intent
 * confirmation, closing out the controller's operation tracked under
 * confirmSetupCancellationOrigin. toResult splits the reply into a success with a SetupIntent or
 * an error. The listener's own cancellationOrigin goes to the base class and, as the second
 * origin, to finishOperation and completeOperationException. Transport failures additionally call
 * disconnectOnReaderCommunicationError.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.ConfirmSetupIntentResponse
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.ConfirmSetupIntentResponseExtensions
import com.stripe.stripeterminal.internal.common.extensions.ConfirmSetupIntentResponseExtensions.ConfirmSetupIntentResponseResult
import kotlinx.coroutines.CompletableDeferred

internal class ConfirmSetupIntentListener(
    private val cancellationOrigin: HandoffCancellationOrigin,
    private val controller: HandoffReaderController,
    private val deferred: CompletableDeferred<SetupIntent>,
    protoAdapter: ProtoAdapter<ConfirmSetupIntentResponse>,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean,
) : HandoffAidlRpcListener<ConfirmSetupIntentResponse>(
    protoAdapter = protoAdapter,
    loggerFactory = loggerFactory,
    isStandalonePosPackage = isStandalonePosPackage,
    cancellationOrigin = cancellationOrigin,
) {

    override fun handleResponseContent(result: ConfirmSetupIntentResponse) {
        when (val confirmSetupIntentResponseResult = with(ConfirmSetupIntentResponseExtensions) { result.toResult() }) {
            is ConfirmSetupIntentResponseResult.Success -> {
                // finishOperation comes first so the caller resumes with the operation already
                // closed on the controller.
                controller.finishOperation(controller.confirmSetupCancellationOrigin, cancellationOrigin)
                deferred.complete(confirmSetupIntentResponseResult.setupIntent)
            }
            is ConfirmSetupIntentResponseResult.Error -> {
                // disconnectOnReaderCommunicationError is not called for an error the reply itself
                // reports; the controller receives the deferred to settle.
                controller.completeOperationException(
                    cancellationOrigin = controller.confirmSetupCancellationOrigin,
                    responseOrigin = cancellationOrigin,
                    deferred = deferred,
                    exception = confirmSetupIntentResponseResult.exception
                )
            }
        }
    }

    override fun handleException(e: TerminalException, response: CrpcResponse<ConfirmSetupIntentResponse>?) {
        // Same order as the success path: finish, notify the controller, then fail the deferred
        // last.
        controller.finishOperation(controller.confirmSetupCancellationOrigin, cancellationOrigin)
        controller.disconnectOnReaderCommunicationError(e)

        deferred.completeExceptionally(e)
    }
}
