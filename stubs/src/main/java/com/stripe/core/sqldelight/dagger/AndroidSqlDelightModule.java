// Stand-in for the SQLDelight Android module (outside telemetry pipeline); no database is opened.
package com.stripe.core.sqldelight.dagger;

import android.content.Context;
import com.stripe.sqldelight.DriverFactory;
import com.stripe.sqldelight.RunDbOperation;
import com.stripe.sqldelight.SqlDelightDatabaseFileContext;
import dagger.Module;
import dagger.Provides;

@Module
public final class AndroidSqlDelightModule {
  @Provides
  DriverFactory provideSqlDelightDriverFactory(Context context) {
    return new DriverFactory();
  }

  @Provides
  RunDbOperation provideRunDbOperation(boolean debugFlavor) {
    return new RunDbOperation();
  }

  @Provides
  SqlDelightDatabaseFileContext provideSqlDelightDatabaseFileContext(Context context) {
    return new SqlDelightDatabaseFileContext();
  }
}
