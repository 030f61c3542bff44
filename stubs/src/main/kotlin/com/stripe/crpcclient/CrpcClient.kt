// Stand-in for the cRPC client (outside telemetry pipeline); it sends nothing.
package com.stripe.crpcclient

/** The log upload service's address. */
class BaseUrlProvider

class CrpcClient
