// Replacement for the cRPC client's response types (outside code).
package com.stripe.crpcclient

import com.squareup.wire.ProtoAdapter
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcResponse

/** A decoded RPC answer: the message, or the error that came instead. */
sealed class CrpcResponse<out T> {
    data class Success<T>(val response: T) : CrpcResponse<T>()

    data class ApplicationError(val code: ApplicationEC, val message: String) : CrpcResponse<Nothing>()

    data class RpcError(val code: RpcEC, val message: String) : CrpcResponse<Nothing>()
}

/** An RPC-layer error wins over an application error; otherwise the content is decoded. */
fun <T : Any> RpcResponse.toResponseType(adapter: ProtoAdapter<T>): CrpcResponse<T> = when {
    rpc_error_code != RpcEC.RPC_OK -> CrpcResponse.RpcError(rpc_error_code, error_message)
    app_error_code != ApplicationEC.APPLICATION_OK -> CrpcResponse.ApplicationError(app_error_code, error_message)
    else -> CrpcResponse.Success(adapter.decode(content))
}
