// Replacement for the payment SDK core's remote reader contracts (outside code).
package com.stripe.stripeterminal.internal.common.remotereadercontrollers

import com.stripe.stripeterminal.external.models.CollectedData
import com.stripe.stripeterminal.external.models.Reader

interface RemoteReaderController {
    /** What a collect-data request produced. */
    sealed class CollectedDataResult {
        data class ReaderCollectedDataResult(val collectedData: CollectedData) : CollectedDataResult()

        data class NfcUidResult(val nfcUid: String) : CollectedDataResult()
    }
}

/** Activates a reader with the SDK core (fetches a fresh connection token for it). */
fun interface ReaderActivator {
    suspend fun activateReader(reader: Reader)
}
