/*
 * Wraps an AIDL wire client so the terminal code can bind to an AIDL server, send requests and
 * register update listeners, all addressed by service descriptor. Binding uses a fixed intent
 * action plus the server's package and class names. It returns a Closeable that unbinds, so
 * callers can scope a binding with `use`. Every call runs inside withTranslatedExceptions, so
 * callers see TerminalException rather than AidlRpcException.
 */
package com.stripe.stripeterminal.appsondevices

import com.squareup.wire.Message
import com.stripe.core.aidlrpc.AidlRpcErrorCode
import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.wirecrpc.AidlWireClient
import java.io.Closeable

open class HandoffRpcClient(
    private val readerAidlWireClient: AidlWireClient,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) {
    fun bindToService(aidlServer: AidlServers): Closeable {
        logger.d("bindToService", "aidlServer" to aidlServer)
        withTranslatedExceptions {
            readerAidlWireClient.bindToService(
                action = AIDL_RPC_REQUEST_ACTION,
                packageName = aidlServer.getPackageName(),
                className = aidlServer.getClassName()
            )
        }

        // Closing this handle calls unbindFromService with unexpected = false. Inside a `use`
        // block the service is unbound when the block ends, even if the block throws.
        return Closeable { unbindFromService() }
    }

    /**
     * The flag is passed unchanged to the wire client. Unbinding through the Closeable from
     * bindToService always uses the default false.
     */
    fun unbindFromService(unexpected: Boolean = false) {
        logger.d("unbindFromService")
        withTranslatedExceptions {
            readerAidlWireClient.unbindFromService(unexpected)
        }
    }

    fun makeRequest(
        service: AidlServices,
        method: String,
        message: Message<*, *>,
        listener: AidlRpcListener
    ) {
        withTranslatedExceptions {
            // The service's descriptor selects the interface on the bound server. The reply is
            // delivered to the listener, not returned here, so this call returns before the
            // response arrives.
            readerAidlWireClient.makeRequest(
                iMessageInterface = service.descriptor,
                method = method,
                requestMessage = message,
                clientListener = listener,
            )
        }
    }

    fun setUpdateListener(service: AidlServices, listener: AidlRpcUpdateListener) {
        withTranslatedExceptions {
            // Update listeners are keyed by the service descriptor, which is the same key
            // clearUpdateListener uses to remove them.
            readerAidlWireClient.setUpdateListener(service.descriptor, listener)
        }
    }

    fun clearUpdateListener(service: AidlServices) {
        withTranslatedExceptions {
            readerAidlWireClient.clearUpdateListener(service.descriptor)
        }
    }

    /**
     * Only AidlRpcException is caught; any other exception from the block propagates unchanged.
     * Each listed error code becomes a TerminalException with UNEXPECTED_SDK_ERROR, a message
     * naming the step that failed, and the original exception kept as the cause.
     */
    fun withTranslatedExceptions(block: () -> Unit) {
        try {
            block()
        } catch (e: AidlRpcException) {
            throw when (e.errorCode) {
                AidlRpcErrorCode.CONNECTION_FAILURE -> {
                    TerminalException(
                        TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        "Failed to connect to handoff reader",
                        e
                    )
                }
                AidlRpcErrorCode.UNEXPECTED_DISCONNECT -> {
                    TerminalException(
                        TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        "Service unexpectedly disconnected",
                        e
                    )
                }
                AidlRpcErrorCode.REQUEST_FAILURE -> {
                    TerminalException(
                        TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        "Failed to send request to handoff reader",
                        e
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Sent as the intent action on every bind, together with the target server's package and
         * class names.
         */
        private const val AIDL_RPC_REQUEST_ACTION =
            "com.stripe.stripeterminal.appsondevices.RPC_REQUEST"
    }
}
