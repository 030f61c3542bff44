// Stand-in for the time module (outside telemetry pipeline).
package com.stripe.time.dagger;

import com.stripe.time.Clock;
import dagger.Module;
import dagger.Provides;

public final class TimeModule {
  @Module
  public static final class Companion {
    @Provides
    static Clock provideDefaultClock$kmpcore_time_wiring() {
      return new Clock();
    }
  }
}
