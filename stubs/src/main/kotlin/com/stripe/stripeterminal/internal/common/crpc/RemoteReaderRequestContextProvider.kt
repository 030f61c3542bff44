// Stand-in for the payment SDK core's remote-reader request context (outside code).
package com.stripe.stripeterminal.internal.common.crpc

import com.stripe.crpcclient.CrpcRequestContextProvider

/** The request context used when talking to a remote (handoff) reader. */
interface RemoteReaderRequestContextProvider : CrpcRequestContextProvider
