// Stand-in for the JVM core HTTP client types (outside telemetry pipeline); no OkHttp client is built.
package com.stripe.jvmcore.client

class OkHttpClientProvider

class RequestCompressionDecider

class RequestCompressionObserver
