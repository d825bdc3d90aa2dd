/*
 * Builds the production NowChatComponent by handing the given NowChat, application, base URL,
 * branding flag and logger to DaggerNowChatComponent's builder. Each call creates a new component.
 */
package com.zennetec.nowchat.di

import android.app.Application
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLogging

internal class ProductionComponentProvider : NowChatComponentProvider {
    override fun provideComponent(
        application: Application,
        baseUrl: String,
        disableServerBranding: Boolean,
        logger: NowChatLogging,
        currentNowChat: NowChat
    ): NowChatComponent =
        DaggerNowChatComponent
            .builder()
            .nowChat(currentNowChat)
            .application(application)
            .baseUrl(baseUrl)
            .disableServerBranding(disableServerBranding)
            .logger(logger)
            .build()
}
