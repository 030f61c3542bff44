// Stand-in for the UUID generator (outside telemetry pipeline).
package com.stripe.uuid

class UuidGenerator
