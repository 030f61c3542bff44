// Replacement for the core's reader API request factory (outside code).
package com.stripe.jvmcore.terminal.requestfactories

import com.stripe.proto.api.sdk.QueryPaymentIntentNextActionsRequest

/** Builds the requests that the SDK sends to the reader's API. */
class JackRabbitApiRequestFactory {
    fun handlePaymentIntentNextActions(paymentIntentId: String): QueryPaymentIntentNextActionsRequest =
        QueryPaymentIntentNextActionsRequest(payment_intent_id = paymentIntentId)
}
