package com.stripe.stripeterminal.appsondevices.controller

/**
 * The reader's device settings, reached through the updater's DeviceSettingsService.
 */
interface AppsOnDevicesUpdaterController {
    suspend fun getSerialNumber(): String

    suspend fun getNightModeEnabled(): Boolean

    suspend fun setNightModeEnabled(enabled: Boolean)

    suspend fun lockScreen()
}
