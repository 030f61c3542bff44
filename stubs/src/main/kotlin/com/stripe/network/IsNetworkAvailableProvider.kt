// Stand-in for the network availability provider (outside telemetry pipeline).
package com.stripe.network

class IsNetworkAvailableProvider
