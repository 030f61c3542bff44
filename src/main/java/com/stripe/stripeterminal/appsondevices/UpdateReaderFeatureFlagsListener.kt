/*
 * Bridges the callback-based RPC that fetches the reader config into a CompletableDeferred.
 * Success completes the deferred with the response's reader_feature_flags, and failure completes
 * it exceptionally. A coroutine awaiting the deferred therefore either resumes with the flags or
 * throws the TerminalException.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.FetchReaderConfigResponse
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.stripeterminal.external.models.TerminalException

import kotlinx.coroutines.CompletableDeferred

internal class UpdateReaderFeatureFlagsListener(
  private val deferred: CompletableDeferred<ReaderFeatureFlags?>,
  private val controller: HandoffReaderController,
  protoAdapter: ProtoAdapter<FetchReaderConfigResponse>,
  loggerFactory: LoggerFactory,
  isStandalonePosPackage: Boolean
) : HandoffAidlRpcListener<FetchReaderConfigResponse>(
  protoAdapter = protoAdapter,
  loggerFactory = loggerFactory,
  isStandalonePosPackage = isStandalonePosPackage
) {

  override fun handleResponseContent(result: FetchReaderConfigResponse) {
    // A null reader_feature_flags completes the deferred with null rather than failing. A second
    // complete on an already completed deferred returns false and changes nothing.
    deferred.complete(result.reader_feature_flags)
  }

  override fun handleException(
    e: TerminalException,
    response: CrpcResponse<FetchReaderConfigResponse>?
  ) {
    // The disconnect check runs before the awaiting coroutine is resumed with the exception.
    controller.disconnectOnReaderCommunicationError(e)
    deferred.completeExceptionally(e)
  }
}
