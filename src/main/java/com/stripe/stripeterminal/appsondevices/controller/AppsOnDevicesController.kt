/*
 * Defines the device operations a POS app can call through AppsOnDevices, with a default
 * implementation that forwards each one to AppsOnDevicesUpdaterController. Every call returns at
 * once, while the work runs in a coroutine on a single supervised IO scope. The callback is
 * invoked from that coroutine's thread, not the caller's. Once destroyController cancels the
 * scope, later calls no longer run.
 */
package com.stripe.stripeterminal.appsondevices.controller

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.appsondevices.models.DeviceDetails
import com.stripe.stripeterminal.appsondevices.models.callable.AppsOnDevicesResultCallback
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.log.ErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * What [com.stripe.stripeterminal.appsondevices.AppsOnDevices] asks of the reader.
 */
interface AppsOnDevicesController {
    fun getDeviceDetails(callback: AppsOnDevicesResultCallback<DeviceDetails>)

    fun getNightModeEnabled(callback: AppsOnDevicesResultCallback<Boolean>)

    fun setNightModeEnabled(enabled: Boolean, callback: Callback)

    fun lockScreen(callback: Callback)

    /**
     * In the default implementation, calls made after this never reach the updater.
     */
    fun destroyController()
}

/**
 * Runs each call off the caller's thread and hands its result, or the TerminalException that ended
 * it, to the callback. Any other error is reported and reaches the callback as
 * UNEXPECTED_SDK_ERROR.
 */
internal class DefaultAppsOnDevicesController(
    private val appsOnDevicesUpdaterController: AppsOnDevicesUpdaterController,
    loggerFactory: LoggerFactory,
    private val errorReporter: ErrorReporter,
) : AppsOnDevicesController {
    private val logger = loggerFactory.create(DefaultAppsOnDevicesController::class)
    /**
     * SupervisorJob keeps one call's failure from cancelling the scope and the other calls running
     * beside it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun getDeviceDetails(callback: AppsOnDevicesResultCallback<DeviceDetails>) =
        run("getDeviceDetails", callback::onFailure) {
            // The serial number is the only value DeviceDetails receives here.
            callback.onSuccess(DeviceDetails(appsOnDevicesUpdaterController.getSerialNumber()))
        }

    override fun getNightModeEnabled(callback: AppsOnDevicesResultCallback<Boolean>) =
        run("getNightModeEnabled", callback::onFailure) {
            callback.onSuccess(appsOnDevicesUpdaterController.getNightModeEnabled())
        }

    override fun setNightModeEnabled(enabled: Boolean, callback: Callback) =
        run("setNightModeEnabled", callback::onFailure) {
            appsOnDevicesUpdaterController.setNightModeEnabled(enabled)
            callback.onSuccess()
        }

    override fun lockScreen(callback: Callback) = run("lockScreen", callback::onFailure) {
        appsOnDevicesUpdaterController.lockScreen()
        callback.onSuccess()
    }

    override fun destroyController() {
        logger.i("destroyController")
        // A coroutine launched later on the cancelled scope is cancelled before it starts, so its
        // block and callback never run.
        scope.cancel()
    }

    /**
     * Exceptions are caught inside the coroutine, so none escapes to the scope. A
     * TerminalException reaches onFailure unchanged, and any other Exception is reported first and
     * then wrapped. For example, a lockScreen error with no message becomes UNEXPECTED_SDK_ERROR
     * with the message lockScreen failed.
     */
    private fun run(name: String, onFailure: (TerminalException) -> Unit, block: suspend () -> Unit) {
        logger.d(name)
        scope.launch {
            try {
                block()
            } catch (e: TerminalException) {
                logger.e(name, e)
                onFailure(e)
            } catch (e: Exception) {
                errorReporter.reportException(e, "$name failed")
                onFailure(TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, e.message ?: "$name failed", e))
            }
        }
    }
}
