/*
 * Suspends the caller until the given deferred completes, rethrowing any exception it was
 * completed with.
 */
package com.stripe.stripeterminal.appsondevices

import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitCancellationRequest(deferred: CompletableDeferred<Unit>) = deferred.await()
