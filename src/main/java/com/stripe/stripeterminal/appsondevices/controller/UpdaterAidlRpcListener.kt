/*
 * Adapts HandoffAidlRpcListener into two callbacks, onSuccess and onFailure, with request tracing
 * turned off. When a reply arrives it is decoded first so that an application SERVER_ERROR can be
 * reported as a READER_COMMUNICATION_ERROR. Every other reply goes to the parent class's normal
 * handling, which then reaches the two callbacks through handleResponseContent and
 * handleException.
 */
package com.stripe.stripeterminal.appsondevices.controller

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.crpcclient.CrpcResponse
import com.stripe.crpcclient.toResponseType
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.stripeterminal.appsondevices.HandoffAidlRpcListener
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

abstract class UpdaterAidlRpcListener<M : Message<M, *>>(
    private val protoAdapter: ProtoAdapter<M>,
    loggerFactory: LoggerFactory,
) : HandoffAidlRpcListener<M>(
    protoAdapter,
    loggerFactory,
    traceRequest = false
) {

    /** Called with the decoded response of a successful request. */
    abstract fun onSuccess(response: M)

    /** Called with the error that ended the request. */
    abstract fun onFailure(e: TerminalException)

    override fun handleResponseContent(result: M) = onSuccess(result)

    /**
     * The partial response is dropped; only the exception reaches onFailure.
     */
    override fun handleException(e: TerminalException, response: CrpcResponse<M>?) = onFailure(e)

    override fun onComplete(completeBytes: ByteArray) {
        // The bytes are decoded here as an RpcResponse and converted to the typed response so the
        // error code can be checked. When control falls through to super, the parent receives the
        // same raw bytes.
        val crpcResponse =
            RpcResponse.ADAPTER.decode(completeBytes)
                .toResponseType(protoAdapter)
        // Only ApplicationError with SERVER_ERROR is intercepted; any other error code or a
        // success goes to super.onComplete.
        if (crpcResponse is CrpcResponse.ApplicationError &&
            crpcResponse.code == ApplicationEC.SERVER_ERROR
        ) {
            handleException(
                TerminalException(
                    TerminalErrorCode.READER_COMMUNICATION_ERROR,
                    "Failed to connect to reader. The AoD SDK may only be used inside a POS application running on a Stripe smart reader."
                ),
                crpcResponse
            )
        } else {
            super.onComplete(completeBytes)
        }
    }
}
