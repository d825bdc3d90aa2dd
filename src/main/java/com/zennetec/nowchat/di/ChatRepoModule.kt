/*
 * Creates the Room database that holds chat data and exposes its invalidation tracker and DAOs,
 * along with an Executor and a SecureRandom. The database is in-memory, so its contents last only
 * as long as the database object and are never written to disk. Scoping keeps one database per
 * scoped component, so every DAO reads the same data.
 */
package com.zennetec.nowchat.di

import android.content.Context

import androidx.room.Room

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.repo.ChatDatabase

import dagger.Module
import dagger.Provides

import java.security.SecureRandom
import java.util.concurrent.Executor
import java.util.concurrent.Executors

@Module
class ChatRepoModule {

    @Module
    companion object {
        @Provides
        @NowChatScope
        fun getChatRoomDatabase(context: Context): ChatDatabase =
            Room.inMemoryDatabaseBuilder(context, ChatDatabase::class.java).build()

        @Provides
        @NowChatScope
        fun provideInvalidationTracker(chatDatabase: ChatDatabase) =
            chatDatabase.invalidationTracker

        @Provides
        @NowChatScope
        fun provideConversationDao(chatDatabase: ChatDatabase) = chatDatabase.conversationDao

        @Provides
        @NowChatScope
        fun provideConversationItemDao(chatDatabase: ChatDatabase) = chatDatabase.conversationItemDao

        @Provides
        @NowChatScope
        fun provideBrandingSettingsDao(chatDatabase: ChatDatabase) = chatDatabase.brandingSettingsDao

        @Provides
        @NowChatScope
        fun provideSessionInfoDao(chatDatabase: ChatDatabase) = chatDatabase.sessionInformationDao

        @Provides
        @NowChatScope
        fun provideSessionContextDao(chatDatabase: ChatDatabase) = chatDatabase.sessionContextDao

        /**
         * Unscoped, so each injection creates a separate cached thread pool.
         */
        @Provides
        fun providesExecutor(): Executor = Executors.newCachedThreadPool()

        @Provides
        fun provideRandom(): SecureRandom = SecureRandom()
    }
}
