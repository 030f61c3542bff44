// Replacement for the payment SDK's public models (outside code): only the members used here.
package com.stripe.stripeterminal.external.models

enum class PaymentIntentStatus {
    REQUIRES_PAYMENT_METHOD,
    REQUIRES_CONFIRMATION,
    REQUIRES_ACTION,
    PROCESSING,
    REQUIRES_CAPTURE,
    SUCCEEDED,
    CANCELED,
}

data class PaymentIntent(
    val id: String?,
    val amount: Long,
    val currency: String,
    val status: PaymentIntentStatus?,
)

data class SetupIntent(val id: String, val status: String)

data class Refund(
    val id: String,
    val chargeId: String,
    val amount: Long,
    val currency: String,
    val status: String,
)

data class CollectedData(val stripeId: String)

data class Reader(val serialNumber: String)

data class ReaderSettings(val textToSpeechEnabled: Boolean = false)

enum class ReaderEvent {
    CARD_INSERTED,
    CARD_REMOVED,
}

enum class OfflineBehavior {
    PREFER_ONLINE,
    REQUIRE_ONLINE,
    FORCE_OFFLINE,
}

/** Set on an intent that was created while the reader was offline. */
data class OfflineDetails(val storedAtMillis: Long)
