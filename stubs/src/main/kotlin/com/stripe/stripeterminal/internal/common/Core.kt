// Stand-ins for the payment SDK core's objects that it hands to the handoff client (outside code).
package com.stripe.stripeterminal.internal.common

import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderEvent

/** The SDK core's view of the connected reader; events go on to the app's listener. */
interface TerminalStatusManager {
    val activeReader: Reader?

    fun reportReaderEvent(event: ReaderEvent)
}
