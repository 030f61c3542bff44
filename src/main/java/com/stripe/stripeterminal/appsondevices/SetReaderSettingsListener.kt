/*
 * Turns the reply to a reader-settings update into ReaderSettings for an awaiting coroutine. The
 * raw response is converted through the controller rather than passed through. Errors go through
 * the controller's disconnect check before failing the deferred.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.SetReaderSettingsResponse
import com.stripe.stripeterminal.external.models.ReaderSettings
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class SetReaderSettingsListener(
    private val deferred: CompletableDeferred<ReaderSettings>,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<SetReaderSettingsResponse>,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean
) : HandoffAidlRpcListener<SetReaderSettingsResponse>(
    protoAdapter = protoAdapter, loggerFactory = loggerFactory, isStandalonePosPackage = isStandalonePosPackage
) {
    override fun handleResponseContent(result: SetReaderSettingsResponse) {
        // A null inner response skips getReaderSettings and hands null to getOrDefault. A present
        // response is converted first. In both cases, whatever getOrDefault returns becomes the
        // completed value.
        deferred.complete(controller.getOrDefault(result.response?.let { controller.getReaderSettings(it) }))
    }

    override fun handleException(
        e: TerminalException,
        response: CrpcResponse<SetReaderSettingsResponse>?,
    ) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
