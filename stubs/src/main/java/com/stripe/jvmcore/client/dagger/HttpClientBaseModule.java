// Stand-in for the JVM core HTTP client module (outside telemetry pipeline); no OkHttp client is built.
package com.stripe.jvmcore.client.dagger;

import com.stripe.jvmcore.client.OkHttpClientProvider;
import com.stripe.jvmcore.httptls.HandshakeCertificatesFactory;
import dagger.Module;
import dagger.Provides;
import java.util.Optional;
import java.util.Set;
import okhttp3.EventListener;
import okhttp3.Interceptor;

@Module
public final class HttpClientBaseModule {
  @Provides
  OkHttpClientProvider provideOkHttpClientProvider(Set<Interceptor> interceptors,
      boolean isTtpIncluded, Optional<EventListener.Factory> eventListenerFactory,
      HandshakeCertificatesFactory handshakeCertificates) {
    return new OkHttpClientProvider();
  }
}
