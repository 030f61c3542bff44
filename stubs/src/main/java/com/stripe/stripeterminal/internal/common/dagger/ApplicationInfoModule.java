// Stand-in for the SDK's application info module (outside telemetry pipeline).
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.jvmcore.environment.UserAgentProvider;
import com.stripe.stripeterminal.internal.common.appinfo.SdkApplicationInformationFactory;
import com.stripe.terminal.api.PosInfoFactory;
import com.stripe.terminal.api.RemotePosInfoFactory;
import com.stripe.terminal.appinfo.ApplicationInformationProvider;
import dagger.Module;
import dagger.Provides;

@Module
public final class ApplicationInfoModule {
  @Provides
  ApplicationInformationProvider provideApplicationInformationProvider$terminalsdk_internal_common_modules_dagger(
      SdkApplicationInformationFactory factory) {
    return new ApplicationInformationProvider();
  }

  /** On a reader's own app the POS info is the remote one. */
  @Provides
  PosInfoFactory providePosInfoFactory(ApplicationInformationProvider applicationInformation,
      RemotePosInfoFactory remotePosInfoFactory) {
    return remotePosInfoFactory;
  }

  @Provides
  UserAgentProvider provideUserAgentProvider(ApplicationInformationProvider applicationInformation) {
    return new UserAgentProvider();
  }
}
