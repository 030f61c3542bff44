// Stand-in for the batch dispatcher's feature flag repository modules (outside telemetry pipeline).
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.batchdispatcher.SqliteFeatureFlagRepositoryFactory;
import dagger.Module;
import dagger.Provides;

public final class SqliteFeatureFlagRepositoryModule {
  /** Flags that no server feeds. */
  @Module
  public static final class NoOp {
    @Provides
    static SqliteFeatureFlagRepositoryFactory provideSqliteFeatureFlagRepositoryFactory() {
      return SqliteFeatureFlagRepository::new;
    }

    @Provides
    static SqliteFeatureFlagRepository provideSqliteFeatureFlagRepository(
        SqliteFeatureFlagRepositoryFactory factory) {
      return factory.create();
    }
  }
}
