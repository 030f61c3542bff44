// Stand-in for the client logger's upload API (outside telemetry pipeline).
package com.stripe.proto.terminal.clientlogger.pub.api

class ClientLoggerApi
