// Stand-in for the SDK's logger factory provider (outside telemetry pipeline).
package com.stripe.stripeterminal.internal.common.dagger

class SdkLoggerFactoryProvider
