// Stand-in for the batch dispatcher's scheduler module (outside telemetry pipeline).
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.schedulers.CoroutineScheduler;
import com.stripe.logwriter.TerminalLogWriter;
import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineScope;

@Module
public final class CoroutineSchedulerModule {
  @Provides
  CoroutineScheduler provideScheduler(CoroutineScope appScope, TerminalLogWriter logWriter) {
    return new CoroutineScheduler();
  }

  @Provides
  CoroutineScheduler provideClientLoggerScheduler(TerminalLogWriter logWriter,
      CoroutineScope appScope) {
    return new CoroutineScheduler();
  }
}
