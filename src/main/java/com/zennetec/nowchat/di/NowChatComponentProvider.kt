package com.zennetec.nowchat.di

import android.app.Application
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLogging

/**
 * Builds the object graph of a NowChat. The host app passes ProductionComponentProvider's
 * instance; tests may build the graph otherwise.
 */
interface NowChatComponentProvider {
    fun provideComponent(
        application: Application,
        baseUrl: String,
        disableServerBranding: Boolean,
        logger: NowChatLogging,
        currentNowChat: NowChat
    ): NowChatComponent

}
