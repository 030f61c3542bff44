// Stand-in for the JVM core component health module (outside telemetry pipeline).
package com.stripe.jvmcore.logging.dagger;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.jvmcore.logging.DefaultComponentHealthLogger;
import com.stripe.loggingmodels.ComponentHealthLogger;
import com.stripe.proto.api.gator.ProxyEventPb;
import com.stripe.time.Clock;
import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@Module
public final class ComponentHealthModule {
  @Provides
  ComponentHealthLogger provideComponentHealthLogger(CoroutineScope appScope,
      CoroutineDispatcher ioDispatcher, Clock clock, BatchDispatcher<ProxyEventPb> gatorDispatcher,
      BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb> sqliteDispatcher,
      SqliteFeatureFlagRepository featureFlags) {
    return new DefaultComponentHealthLogger(appScope);
  }
}
