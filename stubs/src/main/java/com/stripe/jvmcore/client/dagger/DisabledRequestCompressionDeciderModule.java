// Stand-in for the JVM core request compression decider module (outside telemetry pipeline).
package com.stripe.jvmcore.client.dagger;

import com.stripe.jvmcore.client.RequestCompressionDecider;
import dagger.Module;
import dagger.Provides;

@Module
public final class DisabledRequestCompressionDeciderModule {
  @Provides
  static RequestCompressionDecider provideClientLoggerRequestCompressionDecider$jvmcore_modules_client() {
    return new RequestCompressionDecider();
  }
}
