/*
 * Turns the raw bytes of an AIDL reply into a typed outcome for each subclass. A success payload
 * goes to handleResponseContent. Application errors, RPC errors and transport failures all become
 * TerminalExceptions that pass through resolveException to handleException. When an origin is
 * supplied, that path lets withCancellationOrigin hold back a CANCELED error until it can be
 * attributed to the SDK or the reader.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.crpcclient.CrpcResponse
import com.stripe.crpcclient.toResponseType
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Base of every listener of an AIDL request: decodes the RpcResponse, hands a decoded message to
 * [handleResponseContent] and any error, as a TerminalException, to [handleException]. With a
 * [cancellationOrigin], errors first pass through [withCancellationOrigin].
 */
abstract class HandoffAidlRpcListener<M : Message<*, *>> internal constructor(
    private val protoAdapter: ProtoAdapter<M>,
    loggerFactory: LoggerFactory,
    private val isStandalonePosPackage: Boolean = false,
    private val cancellationOrigin: HandoffCancellationOrigin? = null,
    private val traceRequest: Boolean = true,
) : AidlRpcListener {
    /**
     * Created for the concrete subclass, so log lines name the actual listener.
     */
    private val listenerLogger = loggerFactory.create(this::class)

    override fun onComplete(completeBytes: ByteArray) {
        // Only an ApplicationError with code CANCELED maps to TerminalErrorCode.CANCELED, which is
        // the one case withCancellationOrigin reworks. Any other application code becomes
        // UNEXPECTED_SDK_ERROR, and every RPC error becomes READER_COMMUNICATION_ERROR.
        when (val response = RpcResponse.ADAPTER.decode(completeBytes).toResponseType(protoAdapter)) {
            is CrpcResponse.Success -> {
                // With traceRequest false, neither this line, which includes the whole decoded
                // response, nor the warning in resolveException is logged.
                if (traceRequest) {
                    listenerLogger.d("onComplete", "response" to response.response, "isStandaloneApp" to isStandalonePosPackage)
                }
                handleResponseContent(response.response)
            }
            is CrpcResponse.ApplicationError -> resolveException(
                TerminalException(
                    errorCode = if (response.code == ApplicationEC.CANCELED) {
                        TerminalErrorCode.CANCELED
                    } else {
                        TerminalErrorCode.UNEXPECTED_SDK_ERROR
                    },
                    errorMessage = "The reader answered ${response.code}: ${response.message}",
                ),
                response,
            )
            is CrpcResponse.RpcError -> resolveException(
                TerminalException(
                    TerminalErrorCode.READER_COMMUNICATION_ERROR,
                    "The reader's RPC failed with ${response.code}: ${response.message}",
                ),
                response,
            )
        }
    }

    /**
     * A transport failure has no decoded response, so handleException receives null. The AIDL
     * exception is kept as cause.
     */
    override fun onError(exception: AidlRpcException) {
        resolveException(
            TerminalException(TerminalErrorCode.READER_COMMUNICATION_ERROR, exception.message ?: "AIDL request failed", exception),
            null,
        )
    }

    private fun resolveException(e: TerminalException, response: CrpcResponse<M>?) {
        if (traceRequest) {
            listenerLogger.w("handleException", "errorCode" to e.errorCode, "isStandaloneApp" to isStandalonePosPackage)
        }
        // Without an origin, the error goes straight through. With one, a CANCELED error may be
        // delivered later, from whichever call settles the origin.
        if (cancellationOrigin == null) {
            handleException(e, response)
        } else {
            e.withCancellationOrigin(cancellationOrigin) { handleException(it, response) }
        }
    }

    protected abstract fun handleResponseContent(result: M)

    protected abstract fun handleException(e: TerminalException, response: CrpcResponse<M>? = null)
}

/**
 * A non-CANCELED error resolves at once and unchanged. A CANCELED error is rebuilt: it stays
 * CANCELED only if the origin reports an SDK cancellation, and otherwise becomes
 * CANCELED_BY_READER. Cause and apiError carry over while the message is replaced.
 */
internal fun TerminalException.withCancellationOrigin(
    cancellationOrigin: HandoffCancellationOrigin,
    onResolved: (TerminalException) -> Unit,
) {
    if (errorCode != TerminalErrorCode.CANCELED) {
        onResolved(this)
        return
    }

    // onResolved may run here synchronously, or later when the pending SDK cancellation completes
    // or the origin finishes.
    cancellationOrigin.resolveCancellation { canceledBySdk ->
        onResolved(
            TerminalException(
                errorCode = if (canceledBySdk) {
                    TerminalErrorCode.CANCELED
                } else {
                    TerminalErrorCode.CANCELED_BY_READER
                },
                errorMessage = if (canceledBySdk) {
                    "Transaction is cancelled by the user."
                } else {
                    "The operation was cancelled on the reader."
                },
                cause = cause,
                apiError = apiError,
            ),
        )
    }
}
