// Stand-in for the SDK's request compression observability module (outside telemetry pipeline).
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.jvmcore.logginginterceptors.RequestCompressionFailureReporter;
import com.stripe.stripeterminal.internal.common.log.ErrorReporter;
import dagger.Module;
import dagger.Provides;

@Module
public final class RequestCompressionObservabilityModule {
  @Provides
  static RequestCompressionFailureReporter provideRequestCompressionFailureReporter(
      ErrorReporter errorReporter) {
    return new RequestCompressionFailureReporter();
  }
}
