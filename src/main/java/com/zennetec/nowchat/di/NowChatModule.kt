package com.zennetec.nowchat.di

import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit

/**
 * How long the chat waits between showing two of the agent's messages that arrive together.
 */
@Module
object NowChatModule {
    private const val MESSAGE_DELAY_MILLIS = 800L

    @Provides
    fun provideMessageDelayInterval(): Pair<Long, TimeUnit> = MESSAGE_DELAY_MILLIS to TimeUnit.MILLISECONDS
}
