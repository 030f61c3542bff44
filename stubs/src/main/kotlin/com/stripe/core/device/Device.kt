// Replacement for the core device info types (outside code): values read from android.os.Build.
package com.stripe.core.device

import android.os.Build

class HardwareManufacturer(val name: String)

class HardwareManufacturerFactory {
    fun create() = HardwareManufacturer(Build.MANUFACTURER)
}

class SdkInt(val value: Int)

/** The build values the SDK reads. */
class BuildValues(val serial: String)

class BuildValuesFactory {
    @Suppress("DEPRECATION")
    fun create() = BuildValues(Build.SERIAL)
}

/** Gives the device's serial number. */
fun interface SerialSupplier {
    fun get(): String
}
