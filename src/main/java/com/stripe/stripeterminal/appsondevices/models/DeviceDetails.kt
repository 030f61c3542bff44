package com.stripe.stripeterminal.appsondevices.models

/**
 * What the POS app learns about the reader it runs on.
 */
data class DeviceDetails(
    val serialNumber: String,
)
