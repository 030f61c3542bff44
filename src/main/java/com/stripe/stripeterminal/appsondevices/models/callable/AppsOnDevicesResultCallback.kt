package com.stripe.stripeterminal.appsondevices.models.callable

import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Receives the result of an [com.stripe.stripeterminal.appsondevices.AppsOnDevices] call, or the
 * error that ended it.
 */
interface AppsOnDevicesResultCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(e: TerminalException)
}
