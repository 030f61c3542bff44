// Replacement for the Wire-over-AIDL client (outside code). Binding looks the service up in
// AidlServiceRegistry, where a stand-in registers as the installed service would be found.
package com.stripe.wirecrpc

import android.content.Context
import com.squareup.wire.Message
import com.stripe.core.aidlrpc.AidlRpcErrorCode
import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.core.aidlrpcclient.AidlServiceConnection
import com.stripe.crpcclient.CrpcRequestContextProvider
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.net.rpc.base.RpcRequest
import java.util.concurrent.ConcurrentHashMap
import okio.ByteString.Companion.toByteString

/** A service on the other side of a binding. */
interface AidlService {
    /** Called on bind; [pushUpdate] sends an update (descriptor, bytes) to the bound client. */
    fun onBind(pushUpdate: (String, ByteArray) -> Unit)

    fun onUnbind()

    /** Handles one encoded RpcRequest; [reply] takes the encoded RpcResponse, now or later. */
    fun onRequest(requestBytes: ByteArray, reply: (ByteArray) -> Unit)
}

/** The services installed on this device, by package and class name. */
object AidlServiceRegistry {
    private val services = ConcurrentHashMap<Pair<String, String>, AidlService>()

    fun register(packageName: String, className: String, service: AidlService) {
        services[packageName to className] = service
    }

    fun unregister(packageName: String, className: String) {
        services.remove(packageName to className)
    }

    fun find(packageName: String, className: String): AidlService? = services[packageName to className]
}

class AidlWireClient(
    private val context: Context,
    private val crpcRequestContextProvider: CrpcRequestContextProvider,
    private val aidlServiceConnection: AidlServiceConnection,
    loggerFactory: LoggerFactory,
) {
    private val logger = loggerFactory.create(AidlWireClient::class)
    private val updateListeners = ConcurrentHashMap<String, AidlRpcUpdateListener>()

    @Volatile
    private var boundService: AidlService? = null

    /** Binds at once; throws CONNECTION_FAILURE when no such service is installed. */
    fun bindToService(action: String, packageName: String, className: String) {
        logger.d("bindToService", "action" to action, "packageName" to packageName, "className" to className)
        val service = AidlServiceRegistry.find(packageName, className)
            ?: throw AidlRpcException(
                AidlRpcErrorCode.CONNECTION_FAILURE,
                "No service $className in $packageName for ${context.packageName}",
            )
        boundService = service
        service.onBind { descriptor, bytes -> updateListeners[descriptor]?.onUpdate(bytes) }
        aidlServiceConnection.onServiceConnected(packageName)
    }

    fun unbindFromService(unexpected: Boolean) {
        val service = boundService ?: return
        boundService = null
        service.onUnbind()
        aidlServiceConnection.onServiceDisconnected(unexpected)
    }

    /** Sends [requestMessage] to [method] of [iMessageInterface]; the answer goes to [clientListener]. */
    fun makeRequest(
        iMessageInterface: String,
        method: String,
        requestMessage: Message<*, *>,
        clientListener: AidlRpcListener,
    ) {
        val service = boundService
            ?: throw AidlRpcException(AidlRpcErrorCode.REQUEST_FAILURE, "Not bound to a service")
        val request = RpcRequest(
            service = iMessageInterface,
            method = method,
            content = requestMessage.encode().toByteString(),
        )
        logger.d("makeRequest", "service" to iMessageInterface, "method" to method)
        try {
            service.onRequest(request.encode(), clientListener::onComplete)
        } catch (e: RuntimeException) {
            clientListener.onError(AidlRpcException(AidlRpcErrorCode.REQUEST_FAILURE, "Request $method failed", e))
        }
    }

    fun setUpdateListener(descriptor: String, listener: AidlRpcUpdateListener) {
        updateListeners[descriptor] = listener
    }

    fun clearUpdateListener(descriptor: String) {
        updateListeners.remove(descriptor)
    }
}
