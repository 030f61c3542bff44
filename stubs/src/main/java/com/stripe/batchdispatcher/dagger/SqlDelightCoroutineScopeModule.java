// Stand-in for the batch dispatcher's collector scope module (outside telemetry pipeline).
package com.stripe.batchdispatcher.dagger;

import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

@Module
public final class SqlDelightCoroutineScopeModule {
  @Provides
  CoroutineScope provideLogCollectorScope(CoroutineDispatcher ioDispatcher) {
    return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(ioDispatcher));
  }
}
