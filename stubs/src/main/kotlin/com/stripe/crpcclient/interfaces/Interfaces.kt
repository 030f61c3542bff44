// Stand-in for the cRPC client's identity contracts (outside telemetry pipeline).
package com.stripe.crpcclient.interfaces

interface AccountIdRepository

interface RpcSessionTokenProvider
