// Stand-in for the JVM core request compression observer module (outside telemetry pipeline).
package com.stripe.jvmcore.logginginterceptors.dagger;

import com.stripe.jvmcore.client.RequestCompressionObserver;
import com.stripe.jvmcore.logginginterceptors.RequestCompressionFailureReporter;
import dagger.Module;
import dagger.Provides;

@Module
public final class RequestCompressionObserverModule {
  @Provides
  static RequestCompressionObserver provideRequestCompressionObserver(boolean debugFlavor,
      RequestCompressionFailureReporter failureReporter) {
    return new RequestCompressionObserver();
  }
}
