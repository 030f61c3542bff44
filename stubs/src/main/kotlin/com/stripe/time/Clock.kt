// Stand-in for the time module's clock (outside telemetry pipeline).
package com.stripe.time

class Clock
