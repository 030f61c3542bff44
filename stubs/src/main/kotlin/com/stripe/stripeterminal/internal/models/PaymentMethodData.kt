// Replacement for the payment SDK core's collected payment method (outside code).
package com.stripe.stripeterminal.internal.models

/** A payment method the reader collected, and whether it was collected offline. */
data class PaymentMethodData(
    val paymentMethodId: String,
    val cardLast4: String,
    val isOffline: Boolean,
)
