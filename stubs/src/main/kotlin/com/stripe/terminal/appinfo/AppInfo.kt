// Stand-in for the SDK's application info types (outside telemetry pipeline).
package com.stripe.terminal.appinfo

class ApplicationInformationProvider

class DeviceUuidProvider
