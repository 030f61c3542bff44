// Stand-in for the UUID module (outside telemetry pipeline).
package com.stripe.uuid.dagger;

import com.stripe.uuid.UuidGenerator;
import dagger.Module;
import dagger.Provides;

@Module
public final class UuidModule {
  @Provides
  UuidGenerator provideUuidGenerator() {
    return new UuidGenerator();
  }
}
