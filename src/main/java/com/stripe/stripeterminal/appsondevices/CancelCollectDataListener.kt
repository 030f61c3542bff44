/*
 * Turns the reply to a cancel-collect-data request into the outcome of a caller's
 * CompletableDeferred<Unit>: any decoded reply completes it without reading its fields, and an
 * error fails it.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelCollectDataResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class CancelCollectDataListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<CancelCollectDataResponse>,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean,
) : HandoffAidlRpcListener<CancelCollectDataResponse>(protoAdapter, loggerFactory, isStandalonePosPackage) {

    override fun handleResponseContent(result: CancelCollectDataResponse) {
        deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException, response: CrpcResponse<CancelCollectDataResponse>?) {
        // Called before the deferred fails, so a coroutine awaiting it resumes only after the
        // controller has been handed the error.
        controller.disconnectOnReaderCommunicationError(e)

        deferred.completeExceptionally(e)
    }
}
