// Stand-in for the SDK's POS info factories (outside telemetry pipeline).
package com.stripe.terminal.api

interface PosInfoFactory

/** The POS info of a remote (handoff) reader's app. */
class RemotePosInfoFactory : PosInfoFactory
