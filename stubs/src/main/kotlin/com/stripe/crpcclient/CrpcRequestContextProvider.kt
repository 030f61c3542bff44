// Stand-in for the cRPC client's request-context contract (outside code).
package com.stripe.crpcclient

/** Supplies the context that goes with each cRPC request; a marker here. */
interface CrpcRequestContextProvider
