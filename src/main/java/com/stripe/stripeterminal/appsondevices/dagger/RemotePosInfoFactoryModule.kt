package com.stripe.stripeterminal.appsondevices.dagger

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.terminal.api.RemotePosInfoFactory
import com.stripe.uuid.UuidGenerator
import dagger.Module
import dagger.Provides

/** The POS info of the app running on the reader, which is the remote kind. */
@Module
object RemotePosInfoFactoryModule {
    @JvmStatic
    @Provides
    fun provideRemotePosInfoFactory(loggerFactory: LoggerFactory, uuidGenerator: UuidGenerator): RemotePosInfoFactory =
        RemotePosInfoFactory()
}
