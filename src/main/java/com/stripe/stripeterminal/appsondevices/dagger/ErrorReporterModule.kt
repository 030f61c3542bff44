/*
 * Builds an ErrorReporter from the injected Context.
 */
package com.stripe.stripeterminal.appsondevices.dagger

import android.content.Context
import com.stripe.stripeterminal.internal.common.log.ErrorReporter
import dagger.Module
import dagger.Provides

@Module
class ErrorReporterModule {
    @Provides
    fun provideErrorReporter(context: Context): ErrorReporter = ErrorReporter(context)
}
