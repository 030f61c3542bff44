// Stand-in for the SDK's session token repository module (outside telemetry pipeline).
package com.stripe.terminal.dagger;

import com.stripe.terminal.tokenrepositories.SessionTokenRepository;
import dagger.Module;
import dagger.Provides;

@Module
public final class SessionTokenRepositoryModule {
  @Provides
  SessionTokenRepository provideSessionTokenRepository() {
    return new SessionTokenRepository();
  }
}
