/*
 * Receives the reply to a collect-data query and reports it through two callbacks instead of a
 * deferred. The reply is decoded by toResult into one of three outcomes. Collected data and an NFC
 * UID are each wrapped in their CollectedDataResult subtype for onDataCollected. An error takes
 * the failure route through handleException.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryCollectDataResponse
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.QueryCollectDataResponseExtensions
import com.stripe.stripeterminal.internal.common.extensions.QueryCollectDataResponseExtensions.QueryCollectDataResponseResult
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController

internal class CollectDataListener(
    private val onDataCollected: (RemoteReaderController.CollectedDataResult) -> Unit,
    private val onFailure: (TerminalException) -> Unit,
    private val controller: HandoffReaderController,
    protoAdapter: ProtoAdapter<QueryCollectDataResponse>,
    loggerFactory: LoggerFactory,
    isStandalonePosPackage: Boolean,
) : HandoffAidlRpcListener<QueryCollectDataResponse>(protoAdapter, loggerFactory, isStandalonePosPackage) {

    override fun handleResponseContent(result: QueryCollectDataResponse) {
        // An error carried inside a well-formed reply is sent to handleException rather than
        // straight to onFailure.
        when (val queryCollectDataResponseResult = with(QueryCollectDataResponseExtensions) { result.toResult() }) {
            is QueryCollectDataResponseResult.Error ->
                handleException(queryCollectDataResponseResult.exception)
            is QueryCollectDataResponseResult.Success ->
                onDataCollected(RemoteReaderController.CollectedDataResult.ReaderCollectedDataResult(queryCollectDataResponseResult.collectedData))
            is QueryCollectDataResponseResult.NfcSuccess ->
                onDataCollected(RemoteReaderController.CollectedDataResult.NfcUidResult(queryCollectDataResponseResult.nfcUid))
        }
    }

    override fun handleException(e: TerminalException, response: CrpcResponse<QueryCollectDataResponse>?) {
        // onFailure is called before the controller's disconnectOnReaderCommunicationError, so the
        // caller learns of the error first.
        onFailure(e)
        controller.disconnectOnReaderCommunicationError(e)
    }
}
