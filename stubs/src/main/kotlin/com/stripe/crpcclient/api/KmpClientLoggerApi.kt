// Stand-in for the cRPC client's log upload API (outside telemetry pipeline).
package com.stripe.crpcclient.api

class KmpClientLoggerApi
