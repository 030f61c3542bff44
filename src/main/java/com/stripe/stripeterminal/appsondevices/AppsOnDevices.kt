/*
 * Gives access to a process-wide wrapper that forwards reader queries and commands (device
 * details, night mode, screen lock) to a controller, passing each caller's callback straight
 * through. The wrapper exists only after initAppsOnDevices asks AppsOnDevicesManager for a
 * controller and the manager hands one to the lambda, which stores it. Until then, getInstance
 * throws. The shared field is guarded by the class object's monitor, and destroy tears down the
 * manager and clears the field so initialisation can run again.
 */
package com.stripe.stripeterminal.appsondevices

import android.content.Context
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesController
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesManager
import com.stripe.stripeterminal.appsondevices.models.DeviceDetails
import com.stripe.stripeterminal.appsondevices.models.callable.AppsOnDevicesResultCallback
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.log.LogLevel

/**
 * Holds no state of its own; every public method delegates to the controller, so results and
 * errors arrive only through the supplied callback.
 */
class AppsOnDevices internal constructor(
    private val appsOnDevicesController: AppsOnDevicesController,
) {
    /**
     * Returns the [DeviceDetails] for the reader
     */
    fun getDeviceDetails(
        callback: AppsOnDevicesResultCallback<DeviceDetails>,
    ) {
        appsOnDevicesController.getDeviceDetails(callback)
    }


    /**
     * Returns the night mode state of the reader.
     */
    fun getNightModeEnabled(
        callback: AppsOnDevicesResultCallback<Boolean>,
    ) {
        appsOnDevicesController.getNightModeEnabled(callback)
    }

    /**
     * Enables or disables night mode on the reader
     */
    fun setNightModeEnabled(enabled: Boolean, callback: Callback) {
        appsOnDevicesController.setNightModeEnabled(enabled, callback)
    }

    /**
     * Locks the reader
     */
    fun lockScreen(
        callback: Callback,
    ) {
        appsOnDevicesController.lockScreen(callback)
    }

    companion object {
        /**
         * Null until the manager invokes the lambda in initAppsOnDevices, and null again after
         * destroy; getInstance and isInitialized read it under the class lock.
         */
        private var instance: AppsOnDevices? = null

        @JvmStatic
        fun getInstance(): AppsOnDevices {
            synchronized(AppsOnDevices::class.java) {
                // checkNotNull throws IllegalStateException with this message when no instance has
                // been stored yet.
                return checkNotNull(instance) {
                    "initAppsOnDevices must be called before attempting to get the instance"
                }
            }
        }

        @JvmStatic
        fun initAppsOnDevices(
            context: Context,
            logLevel: LogLevel = LogLevel.NONE,
        ) = synchronized(AppsOnDevices::class.java) {
            // Throws IllegalStateException if an instance is already stored; once destroy clears
            // the field, this check passes again.
            check(!isInitialized()) {
                "You can only call initAppsOnDevices " +
                    "*before* requesting the " +
                    "AppsOnDevices instance for the first time."
            }

            AppsOnDevicesManager.initAppsOnDevicesController(
                context,
                logLevel,
            ) {
                instance = AppsOnDevices(
                    appsOnDevicesController = it,
                )
            }
        }

        @JvmStatic
        fun isInitialized(): Boolean {
            synchronized(AppsOnDevices::class.java) {
                return instance != null
            }
        }

        internal fun destroy() {
            synchronized(AppsOnDevices::class.java) {
                // The manager is destroyed and the field cleared inside one lock, so isInitialized
                // cannot see one step done without the other.
                AppsOnDevicesManager.destroy()
                instance = null
            }
        }
    }
}
