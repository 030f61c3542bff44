// Stand-in for the JVM core TLS module (outside telemetry pipeline); no TLS is set up.
package com.stripe.jvmcore.httptls.dagger;

import com.stripe.jvmcore.httptls.HandshakeCertificatesFactory;
import com.stripe.jvmcore.httptls.RootCertificatesFactory;
import dagger.Module;
import dagger.Provides;

@Module
public final class HttpTlsModule {
  @Provides
  static RootCertificatesFactory provideRootCertificatesFactory$jvmcore_modules_httptls(
      boolean isTtpIncluded) {
    return new RootCertificatesFactory();
  }

  @Provides
  static HandshakeCertificatesFactory provideHandshakeCertificatesFactory$jvmcore_modules_httptls(
      RootCertificatesFactory rootCertificates, boolean isTtpIncluded) {
    return new HandshakeCertificatesFactory();
  }
}
