// Stand-in for the payment SDK core's offline-mode listeners (outside code).
package com.stripe.offlinemode

import com.stripe.proto.api.sdk.NetworkStatus
import com.stripe.proto.api.sdk.OfflineStats
import com.stripe.proto.api.sdk.OnReaderUpdate

fun interface OfflineStatusDetailsListener {
    fun saveStats(offlineStats: OfflineStats?, networkStatus: NetworkStatus)
}

interface ReaderEventContracts {
    fun interface Listener {
        fun onReaderEvent(event: OnReaderUpdate.ReaderEventNotification)
    }
}
