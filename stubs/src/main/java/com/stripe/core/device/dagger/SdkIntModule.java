// Replacement for the core device SDK level module (outside code).
package com.stripe.core.device.dagger;

import android.os.Build;
import com.stripe.core.device.SdkInt;
import dagger.Module;
import dagger.Provides;

@Module
public final class SdkIntModule {
  @Provides
  SdkInt provideSdkInt$core_modules_device() {
    return new SdkInt(Build.VERSION.SDK_INT);
  }
}
