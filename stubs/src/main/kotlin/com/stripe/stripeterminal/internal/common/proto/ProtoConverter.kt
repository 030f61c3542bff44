// Replacement for the payment SDK core's proto-to-model converter (outside code).
package com.stripe.stripeterminal.internal.common.proto

import com.stripe.proto.api.sdk.ApiError as ProtoApiError
import com.stripe.proto.api.sdk.PaymentIntent as ProtoPaymentIntent
import com.stripe.proto.api.sdk.Refund as ProtoRefund
import com.stripe.proto.api.sdk.SetupIntent as ProtoSetupIntent
import com.stripe.stripeterminal.external.models.ApiError
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.Refund
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

object ProtoConverter {
    /** An unknown or empty status becomes null. */
    fun ProtoPaymentIntent.toSdkPaymentIntent(): PaymentIntent = PaymentIntent(
        id = id.ifEmpty { null },
        amount = amount,
        currency = currency,
        status = PaymentIntentStatus.entries.firstOrNull { it.name.equals(status, ignoreCase = true) },
    )

    fun ProtoSetupIntent.toSdkSetupIntent(): SetupIntent = SetupIntent(id, status)

    fun ProtoRefund.toSdkRefund(): Refund = Refund(id, charge_id, amount, currency, status)

    /** A decline code makes it a decline; a missing error is an unexpected one. */
    fun ProtoApiError?.toTerminalException(): TerminalException = when {
        this == null -> TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "The reader sent an empty error")
        else -> TerminalException(
            errorCode = if (decline_code.isNotEmpty()) {
                TerminalErrorCode.DECLINED_BY_STRIPE_API
            } else {
                TerminalErrorCode.STRIPE_API_ERROR
            },
            errorMessage = message,
            apiError = ApiError(code, message, decline_code.ifEmpty { null }),
        )
    }
}
