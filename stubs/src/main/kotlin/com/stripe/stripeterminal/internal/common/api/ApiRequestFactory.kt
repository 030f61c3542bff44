// Stand-in for the payment SDK core's REST request factory (outside code); the handoff client only holds it.
package com.stripe.stripeterminal.internal.common.api

interface ApiRequestFactory
