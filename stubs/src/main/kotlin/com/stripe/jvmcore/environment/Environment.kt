// Stand-in for the JVM core environment types (outside telemetry pipeline).
package com.stripe.jvmcore.environment

class EnvironmentProvider

class UserAgentProvider
