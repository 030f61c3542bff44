// Replacement for the payment SDK's public callbacks (outside code).
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.TerminalException

interface Callback {
    fun onSuccess()

    fun onFailure(e: TerminalException)
}

interface ConnectionTokenCallback {
    fun onSuccess(token: String)

    fun onFailure(e: ConnectionTokenException)
}

/** Fetches a connection token for the SDK. */
interface ConnectionTokenProvider {
    fun fetchConnectionToken(callback: ConnectionTokenCallback)
}
