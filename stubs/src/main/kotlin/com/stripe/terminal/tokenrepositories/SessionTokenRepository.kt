// Stand-in for the SDK's session token repository (outside telemetry pipeline).
package com.stripe.terminal.tokenrepositories

import com.stripe.crpcclient.interfaces.RpcSessionTokenProvider

class SessionTokenRepository : RpcSessionTokenProvider
