// Stand-in for the SDK's identifier headers interceptor (outside telemetry pipeline); no request is sent.
package com.stripe.stripeterminal.internal.common.crpc;

import com.stripe.crpcclient.interfaces.AccountIdRepository;
import com.stripe.crpcclient.interfaces.RpcSessionTokenProvider;
import com.stripe.jvmcore.environment.UserAgentProvider;
import javax.inject.Inject;

public final class IdentifierHeadersInterceptor {
  @Inject
  public IdentifierHeadersInterceptor(RpcSessionTokenProvider sessionTokenProvider,
      AccountIdRepository accountIdRepository, UserAgentProvider userAgentProvider) {
  }
}
