// Replacement for the payment SDK's public error types (outside code).
package com.stripe.stripeterminal.external.models

enum class TerminalErrorCode {
    CANCELED,
    CANCELED_BY_READER,
    DECLINED_BY_STRIPE_API,
    STRIPE_API_ERROR,
    READER_COMMUNICATION_ERROR,
    UNEXPECTED_SDK_ERROR,
    ;

    fun toLogString(): String = name.lowercase()
}

/** An error from the Stripe API, kept beside the SDK error it caused. */
data class ApiError(
    val code: String,
    val message: String,
    val declineCode: String?,
)

class TerminalException(
    val errorCode: TerminalErrorCode,
    val errorMessage: String,
    cause: Throwable? = null,
    val apiError: ApiError? = null,
) : Exception(errorMessage, cause)

class ConnectionTokenException(message: String, cause: Throwable? = null) : Exception(message, cause)
