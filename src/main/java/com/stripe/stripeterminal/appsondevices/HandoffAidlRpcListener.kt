package com.stripe.stripeterminal.appsondevices

import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Errors other than CANCELED are passed through unchanged. CANCELED keeps that code only if the
 * SDK's own cancellation succeeded; otherwise it becomes CANCELED_BY_READER. Cause and apiError
 * are kept. onResolved may run later, once a pending SDK cancellation completes.
 */
internal fun TerminalException.withCancellationOrigin(
    cancellationOrigin: HandoffCancellationOrigin,
    onResolved: (TerminalException) -> Unit,
) {
    if (errorCode != TerminalErrorCode.CANCELED) {
        onResolved(this)
        return
    }

    cancellationOrigin.resolveCancellation { canceledBySdk ->
        onResolved(
            TerminalException(
                errorCode = if (canceledBySdk) {
                    TerminalErrorCode.CANCELED
                } else {
                    TerminalErrorCode.CANCELED_BY_READER
                },
                errorMessage = if (canceledBySdk) {
                    "Transaction is cancelled by the user."
                } else {
                    "The operation was cancelled on the reader."
                },
                cause = cause,
                apiError = apiError,
            ),
        )
    }
}
