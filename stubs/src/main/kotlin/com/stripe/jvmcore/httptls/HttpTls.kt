// Stand-in for the JVM core TLS certificate types (outside telemetry pipeline); no TLS is set up.
package com.stripe.jvmcore.httptls

class RootCertificatesFactory

class HandshakeCertificatesFactory
