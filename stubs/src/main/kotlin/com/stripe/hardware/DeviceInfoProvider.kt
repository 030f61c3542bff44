// Stand-in for the hardware device info provider (outside telemetry pipeline).
package com.stripe.hardware

class DeviceInfoProvider
