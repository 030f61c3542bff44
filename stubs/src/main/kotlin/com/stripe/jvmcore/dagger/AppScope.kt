// Replacement for the core qualifier of the application-wide coroutine scope (outside code).
package com.stripe.jvmcore.dagger

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
