/*
 * Wires up the chat service layer: handlers for incoming messages, a Moshi adapter for generic
 * JSON maps, session identifiers and branding read from DAOs, and message templates loaded from
 * assets. Session values come from SessionInformationDao through provideSessionStartMessage, which
 * is unscoped, so each lookup reads the DAO again. The JSON adapter also feeds the template map
 * built at the end of the file.
 */
package com.zennetec.nowchat.di

import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository
import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepositoryImpl
import com.zennetec.nowchat.network.BrandingSettings
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.network.SystemMessage
import com.zennetec.nowchat.network.handlers.AMBAckHandler
import com.zennetec.nowchat.network.handlers.ActionMessageHandler
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler
import com.zennetec.nowchat.network.handlers.RichControlHandler
import com.zennetec.nowchat.network.handlers.SetTopActionHandler
import com.zennetec.nowchat.network.handlers.SystemErrorHandler
import com.zennetec.nowchat.network.handlers.UnknownRichControlHandler
import com.zennetec.nowchat.repo.BrandingSettingsDao
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.utilities.readFileToString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import dagger.Module
import dagger.Provides

import javax.inject.Provider as a

import javax.inject.Named

@Module
object ChatServiceModule {
    internal const val SESSION_ID = "sessionId"
    internal const val GUEST_SESSION_ID = "guestSessionId"
    internal const val CONSUMER_ACCOUNT_ID = "consumerAccountId"

    @NowChatScope
    @Provides
    fun provideChatAgentStateRepository(): ChatAgentStateRepository {
        return ChatAgentStateRepositoryImpl()
    }

    @Provides
    fun providesContext(application: Application): Context = application.applicationContext

    @Provides
    fun provideSessionStartMessage(sessionInfoDao: SessionInformationDao) = sessionInfoDao.get()

    @Provides
    fun provideRichControlMessageHandler(richControlHandler: RichControlHandler): IncomingMessageHandler =
            richControlHandler

    @Provides
    fun provideActionMessageHandler(actionMessageHandler: ActionMessageHandler): IncomingMessageHandler =
            actionMessageHandler

    @Provides
    fun provideUnknownRichControlHandler(unknownRichControlHandler: UnknownRichControlHandler): IncomingMessageHandler =
            unknownRichControlHandler

    @Provides
    fun provideSystemErrorHandler(systemErrorHandler: SystemErrorHandler): IncomingMessageHandler = systemErrorHandler

    @Provides
    fun provideLiveAgentMessageHandler(liveAgentMessageHandler: LiveAgentMessageHandler): IncomingMessageHandler =
            liveAgentMessageHandler

    @Provides
    fun provideSetTopActionHandler(setTopActionHandler: SetTopActionHandler): IncomingMessageHandler =
            setTopActionHandler

    @Provides
    fun provideAMBReflectMessageHandler(ackHandler: AMBAckHandler): IncomingMessageHandler = ackHandler

    /**
     * The parameterized MutableMap<String, Any> type lets Moshi decode any JSON object into string
     * keys with values typed as Any, such as nested maps, lists, strings or numbers as Double.
     */
    @Provides
    fun provideMessageJsonAdapter(moshi: Moshi): JsonAdapter<Map<String, Any>> =
            moshi.adapter(
                    Types.newParameterizedType(
                            MutableMap::class.java,
                            String::class.java,
                            Any::class.java
                    )
            )

    /**
     * Each injection gets a new Handler on the main Looper, so work posted to it runs on the main
     * thread.
     */
    @Provides
    fun provideMainThreadHandler() = Handler(Looper.getMainLooper())

    /**
     * The Provider defers the DAO read until the id is requested, and the result is null when no
     * session information is stored.
     */
    @Provides
    @Named(SESSION_ID)
    fun provideSessionId(startSessionResponse: a<StartSessionInformation>) = startSessionResponse.get()?.sessionId

    /**
     * The result is null when the provider, the stored session information or its
     * guestSessionIdentifier is null; the consumer account id below follows the same chain.
     */
    @Provides
    @Named(GUEST_SESSION_ID)
    fun provideGuestSessionId(startSessionResponse: a<StartSessionInformation>?) = startSessionResponse?.get()?.guestSessionIdentifier

    @Provides
    @Named(CONSUMER_ACCOUNT_ID)
    fun provideConsumerAccountId(startSessionResponse: a<StartSessionInformation>?) = startSessionResponse?.get()?.consumerAccountId

    @Provides
    fun provideBrandingSettings(brandingSettingsDao: BrandingSettingsDao): BrandingSettings? = brandingSettingsDao.get()

    /**
     * Includes only message types whose controlType is a SystemMessage, reading and parsing the
     * template file it names from assets and leaving out any type whose JSON parses to null. For
     * example, with three types of which one is a SystemMessage with valid JSON, the map has one
     * entry. Unscoped, so the files are read on every injection.
     */
    @Provides
    fun provideMessageTemplateMap(
        assetManager: AssetManager,
        jsonAdapter: JsonAdapter<Map<String, Any>>
    ): Map<MessageType, Map<String, Any>> = MessageType.values().mapNotNull { messageType ->
        (messageType.controlType as? SystemMessage)?.let {
            jsonAdapter.fromJson(assetManager.readFileToString(it.templateFileName))
                    ?.let { template -> messageType to template }
        }
    }.toMap()
}
