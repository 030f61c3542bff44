// Replacement for the payment SDK core's handoff response extensions (outside code).
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.proto.api.sdk.ApiError
import com.stripe.proto.api.sdk.ConfirmInteracRefundResponse
import com.stripe.proto.api.sdk.ConfirmPaymentResponse
import com.stripe.proto.api.sdk.ConfirmSetupIntentResponse
import com.stripe.proto.api.sdk.QueryCollectDataResponse
import com.stripe.stripeterminal.external.models.CollectedData
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.Refund
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.proto.ProtoConverter

/** An error the reader's API sent back, as an SDK error. */
fun ApiError.toTerminalException(): TerminalException =
    with(ProtoConverter) { (this@toTerminalException as ApiError?).toTerminalException() }

private fun missing(what: String) =
    TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "The reader's response holds no $what")

object ConfirmPaymentResponseExtensions {
    sealed class ConfirmPaymentResponseResult {
        data class Success(val paymentIntent: PaymentIntent) : ConfirmPaymentResponseResult()

        data class Error(val exception: TerminalException) : ConfirmPaymentResponseResult()
    }

    /** An error wins over an intent. */
    fun ConfirmPaymentResponse.toResult(
        logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    ): ConfirmPaymentResponseResult {
        val intent = payment_intent
        return when {
            error != null -> ConfirmPaymentResponseResult.Error(error!!.toTerminalException())
            intent != null -> ConfirmPaymentResponseResult.Success(with(ProtoConverter) { intent.toSdkPaymentIntent() })
            else -> ConfirmPaymentResponseResult.Error(missing("payment intent")).also {
                logger.w("confirmPayment response holds neither intent nor error")
            }
        }
    }
}

object ConfirmSetupIntentResponseExtensions {
    sealed class ConfirmSetupIntentResponseResult {
        data class Success(val setupIntent: SetupIntent) : ConfirmSetupIntentResponseResult()

        data class Error(val exception: TerminalException) : ConfirmSetupIntentResponseResult()
    }

    fun ConfirmSetupIntentResponse.toResult(): ConfirmSetupIntentResponseResult {
        val intent = setup_intent
        return when {
            error != null -> ConfirmSetupIntentResponseResult.Error(error!!.toTerminalException())
            intent != null -> ConfirmSetupIntentResponseResult.Success(with(ProtoConverter) { intent.toSdkSetupIntent() })
            else -> ConfirmSetupIntentResponseResult.Error(missing("setup intent"))
        }
    }
}

object ConfirmInteracRefundResponseExtensions {
    sealed class ConfirmInteracRefundResponseResult {
        data class Success(val refund: Refund) : ConfirmInteracRefundResponseResult()

        data class Error(val exception: TerminalException) : ConfirmInteracRefundResponseResult()
    }

    fun ConfirmInteracRefundResponse.toResult(): ConfirmInteracRefundResponseResult {
        val refund = refund
        return when {
            error != null -> ConfirmInteracRefundResponseResult.Error(error!!.toTerminalException())
            refund != null -> ConfirmInteracRefundResponseResult.Success(with(ProtoConverter) { refund.toSdkRefund() })
            else -> ConfirmInteracRefundResponseResult.Error(missing("refund"))
        }
    }
}

object QueryCollectDataResponseExtensions {
    sealed class QueryCollectDataResponseResult {
        data class Success(val collectedData: CollectedData) : QueryCollectDataResponseResult()

        data class NfcSuccess(val nfcUid: String) : QueryCollectDataResponseResult()

        data class Error(val exception: TerminalException) : QueryCollectDataResponseResult()
    }

    /** An error wins, then an NFC UID, then collected data. */
    fun QueryCollectDataResponse.toResult(): QueryCollectDataResponseResult = when {
        error != null -> QueryCollectDataResponseResult.Error(error!!.toTerminalException())
        nfc_uid.isNotEmpty() -> QueryCollectDataResponseResult.NfcSuccess(nfc_uid)
        collected_data_id.isNotEmpty() -> QueryCollectDataResponseResult.Success(CollectedData(collected_data_id))
        else -> QueryCollectDataResponseResult.Error(missing("collected data"))
    }
}
