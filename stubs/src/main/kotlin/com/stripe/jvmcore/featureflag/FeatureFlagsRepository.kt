// Stand-in for the payment SDK core's feature-flag store (outside code).
package com.stripe.jvmcore.featureflag

import com.stripe.proto.model.config.ReaderFeatureFlags

fun interface FeatureFlagsRepository {
    fun putFeatureFlags(featureFlags: ReaderFeatureFlags)
}
