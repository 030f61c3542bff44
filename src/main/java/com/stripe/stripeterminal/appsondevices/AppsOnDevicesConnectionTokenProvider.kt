package com.stripe.stripeterminal.appsondevices

import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.models.ConnectionTokenException

/**
 * The connection token provider that a POS app on the reader hands to the SDK. Its class is the
 * sentinel by which the SDK knows to fetch tokens from the reader's handoff service instead
 * (HandoffReaderControllerProvider.provideHandoffConnectionTokenProvider()); it fetches none itself.
 */
class AppsOnDevicesConnectionTokenProvider : ConnectionTokenProvider {
    override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
        callback.onFailure(
            ConnectionTokenException(
                "AppsOnDevicesConnectionTokenProvider only marks the handoff reader's token provider",
            ),
        )
    }
}
