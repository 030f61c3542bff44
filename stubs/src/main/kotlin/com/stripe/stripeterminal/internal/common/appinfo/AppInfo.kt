// Stand-in for the SDK's app info types (outside telemetry pipeline).
package com.stripe.stripeterminal.internal.common.appinfo

class AppInfoParser

class SdkApplicationInformationFactory
