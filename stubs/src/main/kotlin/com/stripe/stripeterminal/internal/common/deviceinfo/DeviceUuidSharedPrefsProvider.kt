// Stand-in for the SDK's device UUID storage (outside telemetry pipeline).
package com.stripe.stripeterminal.internal.common.deviceinfo

class DeviceUuidSharedPrefsProvider
