// Replacement for the JVM core schedulers module (outside code).
package com.stripe.jvmcore.schedulers.dagger;

import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

@Module
public final class JvmSchedulersModule {
  @Provides
  static CoroutineDispatcher provideIoDispatcher() {
    return Dispatchers.getIO();
  }

  @Provides
  static CoroutineScope provideAppScope(CoroutineDispatcher ioDispatcher) {
    return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(ioDispatcher));
  }
}
