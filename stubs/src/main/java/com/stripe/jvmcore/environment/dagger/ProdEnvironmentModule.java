// Stand-in for the JVM core production environment module (outside telemetry pipeline).
package com.stripe.jvmcore.environment.dagger;

import com.stripe.jvmcore.environment.EnvironmentProvider;
import dagger.Module;
import dagger.Provides;

@Module
public final class ProdEnvironmentModule {
  @Provides
  static EnvironmentProvider provideProdEnvironmentProvider() {
    return new EnvironmentProvider();
  }
}
