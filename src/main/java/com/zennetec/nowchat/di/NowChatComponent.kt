/*
 * Declares the NowChat object graph. The listed modules contribute bindings, NowChatScope bindings
 * live as long as one component instance, and inject fills the NowChat's injected members.
 */
package com.zennetec.nowchat.di

import android.app.Application
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLogging
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.utilities.date.DateTimeModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Named

/**
 * The object graph of one NowChat: built by [DaggerNowChatComponent] from the values that the
 * host app gave the NowChat builder.
 */
@NowChatScope
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        ApplicationModule::class,
        ChatRepoModule::class,
        ChatServiceModule::class,
        NetModule::class,
        DateTimeModule::class,
        ActionsAndTopicsModule::class,
        OutputCardModule::class,
        ActivityBuilder::class
    ]
)
interface NowChatComponent {
    fun inject(chat: NowChat)

    fun provideApplication(): Application

    fun provideLogger(): NowChatLogging

    companion object {
        /**
         * Qualifier names for the String and Boolean values bound by the builder; NetModule's
         * getRetrofit reads the base URL under BASE_URL.
         */
        const val BASE_URL = "baseUrl"
        const val DISABLE_SERVER_BRANDING = "disableServerBranding"
    }

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(app: Application): Builder

        @BindsInstance
        fun baseUrl(@Named(BASE_URL) instanceUrl: String): Builder

        @BindsInstance
        fun disableServerBranding(@Named(DISABLE_SERVER_BRANDING) disableServerBranding: Boolean): Builder

        @BindsInstance
        fun logger(logger: NowChatLogging): Builder

        @BindsInstance
        fun nowChat(nowChat: NowChat): Builder

        fun build(): NowChatComponent
    }
}
