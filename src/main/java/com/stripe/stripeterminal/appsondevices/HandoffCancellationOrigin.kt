/*
 * Decides whether a cancellation reported by the reader was asked for by the SDK.
 * requestSdkCancellation marks a request as pending, and the markSdkCancellation methods settle
 * it. resolveCancellation asks for the verdict, parking its callback while the request is pending.
 * finish ends tracking and answers any parked callback with false. State changes happen under the
 * object's lock, and callbacks run after the lock is released.
 */
package com.stripe.stripeterminal.appsondevices

internal class HandoffCancellationOrigin {
    private enum class State {
        ACTIVE,
        SDK_CANCELLATION_PENDING,
        SDK_CANCELLATION_SUCCEEDED,
        FINISHED,
    }

    private var pendingResolution: ((Boolean) -> Unit)? = null
    private var state: State = State.ACTIVE

    @Synchronized
    fun requestSdkCancellation(): Boolean {
        // Only one request at a time: returns false once a request is pending, has succeeded, or
        // the origin is finished.
        if (state != State.ACTIVE) return false
        state = State.SDK_CANCELLATION_PENDING
        return true
    }

    fun finish() {
        val resolution: ((Boolean) -> Unit)?
        synchronized(this) {
            state = State.FINISHED
            resolution = pendingResolution
            pendingResolution = null
        }

        resolution?.invoke(false)
    }

    fun resolveCancellation(resolution: (Boolean) -> Unit) {
        val shouldResolveImmediately: Boolean?
        synchronized(this) {
            when (state) {
                // A CANCELED with no SDK request is attributed to the reader (false) and ends
                // tracking.
                State.ACTIVE -> {
                    state = State.FINISHED
                    shouldResolveImmediately = false
                }
                State.SDK_CANCELLATION_PENDING -> {
                    // Answer deferred until the pending request completes or finish runs; a later
                    // call here replaces the parked callback.
                    pendingResolution = resolution
                    shouldResolveImmediately = null
                }
                State.SDK_CANCELLATION_SUCCEEDED -> {
                    state = State.FINISHED
                    shouldResolveImmediately = true
                }
                State.FINISHED -> shouldResolveImmediately = false
            }
        }

        if (shouldResolveImmediately != null) {
            resolution(shouldResolveImmediately)
        }
    }

    fun markSdkCancellationSucceeded() {
        completeSdkCancellation(succeeded = true)
    }

    fun markSdkCancellationFailed() {
        completeSdkCancellation(succeeded = false)
    }

    private fun completeSdkCancellation(succeeded: Boolean) {
        val resolution: ((Boolean) -> Unit)?
        synchronized(this) {
            if (state != State.SDK_CANCELLATION_PENDING) return

            resolution = pendingResolution
            // Example: request, reader CANCELED parks a callback, then
            // markSdkCancellationSucceeded invokes it with true and finishes. With nothing parked,
            // success is remembered for the next resolveCancellation, while failure returns to
            // ACTIVE so a new request can be made.
            if (resolution != null) {
                pendingResolution = null
                state = State.FINISHED
            } else {
                state = if (succeeded) {
                    State.SDK_CANCELLATION_SUCCEEDED
                } else {
                    State.ACTIVE
                }
            }
        }

        resolution?.invoke(succeeded)
    }
}
