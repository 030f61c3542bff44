// Replacement for the core AIDL RPC contracts (outside code): services, servers, listeners, errors.
package com.stripe.core.aidlrpc

/** Why an AIDL RPC could not be made. */
enum class AidlRpcErrorCode {
    CONNECTION_FAILURE,
    UNEXPECTED_DISCONNECT,
    REQUEST_FAILURE,
}

class AidlRpcException(
    val errorCode: AidlRpcErrorCode,
    message: String,
    cause: Throwable? = null,
) : Exception(message, cause)

/** Receives the answer to one request: the encoded RpcResponse, or the transport failure. */
interface AidlRpcListener {
    fun onComplete(completeBytes: ByteArray)

    fun onError(exception: AidlRpcException)
}

/** Receives the updates a service pushes (encoded OnReaderUpdate). */
fun interface AidlRpcUpdateListener {
    fun onUpdate(updateBytes: ByteArray)
}

/** An RPC service interface on the other side, named by its descriptor. */
sealed class AidlServices(val descriptor: String) {
    sealed class ReaderService(descriptor: String) : AidlServices(descriptor) {
        object HandoffService : ReaderService("com.stripe.proto.api.sdk.HandoffService")
    }

    sealed class UpdaterService(descriptor: String) : AidlServices(descriptor) {
        object DeviceSettingsService : UpdaterService("com.stripe.proto.api.ipc.DeviceSettingsService")
    }
}

/** The package an installed reader application lives in. */
sealed class AppPackageName(val packageName: String) {
    class Reader(packageName: String) : AppPackageName(packageName)
}

/** A bindable service: the package that holds it and its class. */
sealed class AidlServers {
    abstract fun getPackageName(): String

    abstract fun getClassName(): String

    class Reader(private val appPackageName: AppPackageName.Reader) : AidlServers() {
        override fun getPackageName(): String = appPackageName.packageName

        override fun getClassName(): String = "$READER_SERVICE_PACKAGE.HandoffRpcService"
    }

    class Updater(private val packageName: String) : AidlServers() {
        override fun getPackageName(): String = packageName

        override fun getClassName(): String = "$packageName.UpdaterRpcService"
    }

    companion object {
        const val READER_SERVICE_PACKAGE = "com.stripe.reader.rpc"
    }
}
