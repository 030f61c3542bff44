// Stand-in for the JVM core request compression failure reporter (outside telemetry pipeline).
package com.stripe.jvmcore.logginginterceptors

class RequestCompressionFailureReporter
