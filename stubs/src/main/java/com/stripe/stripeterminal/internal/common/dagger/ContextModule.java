// Replacement for the SDK's context module (outside code).
package com.stripe.stripeterminal.internal.common.dagger;

import android.content.Context;
import dagger.Module;
import dagger.Provides;
import java.io.File;

@Module
public final class ContextModule {
  private final Context context;

  public ContextModule(Context context) {
    this.context = context;
  }

  @Provides
  Context provideContext() {
    return context;
  }

  @Provides
  File provideFilesDirectory() {
    return context.getFilesDir();
  }
}
