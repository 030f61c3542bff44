// Stand-in for the SDK's cRPC request context types (outside telemetry pipeline).
package com.stripe.stripeterminal.internal.common.crpc

import com.stripe.crpcclient.CrpcRequestContextProvider

class LoggingCrpcRequestContextProviderFactory

/** The request context the log upload client uses. */
class LoggingRequestContextProvider : CrpcRequestContextProvider

class PlymouthRequestContextProvider
