/*
 * Supplies platform services, configuration values and shared objects to the dependency graph,
 * mostly taken from the injected Application or NowChat instance. Methods marked @NowChatScope
 * yield one instance per scoped component, while the others run again on every injection, which
 * matters for values such as the current time. Several bindings feed one another: Context leads to
 * Resources, then Configuration, then the orientation provider, and SharedPreferences plus the
 * UUID provider yield the device id. The string constants name the @Named qualifiers that separate
 * bindings of the same type.
 */
package com.zennetec.nowchat.di

import android.app.Application
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.speech.SpeechRecognizer

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zennetec.nowchat.AuthToken
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatCallback
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.helpers.RandomUUIDProvider
import com.zennetec.nowchat.repo.AuthTokenRepo
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.ChatRepoImpl
import com.zennetec.nowchat.repo.FileUploadActionRepo
import com.zennetec.nowchat.repo.FileUploadActionRepoImpl
import com.zennetec.nowchat.repo.TopicRepo
import com.zennetec.nowchat.repo.TopicRepoImpl
import com.zennetec.nowchat.utilities.display.DisplayOrientationProvider
import com.zennetec.nowchat.utilities.display.MobileDisplayOrientationProvider
import com.squareup.picasso.Cache
import com.squareup.picasso.LruCache

import app.browser2.CookieStore2 as CookieDirector
import app.browser2.HttpClientConfigurer as MamOkHttpClientBuilderSetter

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.core.Scheduler as u_2

import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher as h0

@Module
object ApplicationModule {
    internal const val APPLICATION = "application"
    internal const val AMB = "amb"
    internal const val CURRENT_TIME = "current_time"
    internal const val IO = "io"

    @Provides
    @Suppress("unused")
    fun provideApplicationContext(application: Application): Context {
        return application
    }

    /**
     * This is an unqualified Boolean binding, so any plain Boolean injected in this graph resolves
     * to false.
     */
    @Provides
    fun provideIsDebugFlag(): Boolean {
        return false
    }

    @NowChatScope
    @Provides
    fun provideNowChatCallback(nowChat: NowChat): NowChatCallback {
        return nowChat.nowChatCallback
    }

    @NowChatScope
    @Provides
    fun provideCookieDirector(nowChat: NowChat): CookieDirector =
        nowChat.cookieDirector

    @NowChatScope
    @Provides
    fun providePicassoCache(application: Application): Cache = LruCache(application)

    /**
     * Exposes NowChat's mamOkHttpClientBuilderSetter to the dependency graph.
     */
    @NowChatScope
    @Provides
    fun provideMamOkHttpClientBuilderSetter(nowChat: NowChat): MamOkHttpClientBuilderSetter =
        nowChat.mamOkHttpClientBuilderSetter

    /**
     * Unscoped, so each injection reads authTokenRepo.authToken again and gets the repo's current
     * token.
     */
    @Provides
    fun getAuthToken(authTokenRepo: AuthTokenRepo): AuthToken =
        authTokenRepo.authToken

    @Provides
    @Named(APPLICATION)
    fun provideLocalBroadcastManager(application: Application): LocalBroadcastManager =
        LocalBroadcastManager.getInstance(application)

    @NowChatScope
    @Provides
    fun providesFileUploadRepo(): FileUploadActionRepo = FileUploadActionRepoImpl()

    @NowChatScope
    @Provides
    fun provideClipboardManager(context: Context): ClipboardManager =
        context.getSystemService(ClipboardManager::class.java)!!

    @Provides
    fun bindChatRepo(chatRepoImpl: ChatRepoImpl): ChatRepo = chatRepoImpl

    @Provides
    fun bindTopicRepo(topicRepo: TopicRepoImpl): TopicRepo = topicRepo

    @Provides
    fun provideSpeechRecognizer(context: Context): SpeechRecognizer {
        return SpeechRecognizer.createSpeechRecognizer(context)
    }

    @NowChatScope
    @Provides
    internal fun provideSharedPrefs(application: Application) =
        application.getSharedPreferences(
            "com.zennetec.nowchat_preferences",
            Context.MODE_PRIVATE
        )

    /**
     * Reads the stored "deviceId" and only generates a short UUID when none exists, saving it with
     * apply(), which writes asynchronously, and returning it. On the first run the key is missing,
     * so an id is generated and saved; later runs return the saved value. Scoping keeps one id per
     * component, and because this is an unqualified String binding, any plain String injection
     * receives it.
     */
    @NowChatScope
    @Provides
    fun provideDeviceId(
        sharedPreferences: SharedPreferences,
        uuidProvider: RandomUUIDProvider
    ): String = sharedPreferences.getString("deviceId", null)
        ?: uuidProvider.getShortUUIDString().also { id ->
            sharedPreferences.edit()
                .putString("deviceId", id)
                .apply()
        }

    /**
     * Schedulers.newThread() starts a fresh thread for each worker it creates, while the scope
     * keeps a single Scheduler object.
     */
    @NowChatScope
    @Provides
    @Named(AMB)
    fun provideAmbScheduler(): u_2 = Schedulers.newThread()

    @Provides
    @Named(IO)
    fun provideIoDispatcher(): h0 = Dispatchers.IO

    /**
     * Not scoped, so the value is the clock at the moment of each injection rather than a fixed
     * start time.
     */
    @Provides
    @Named(CURRENT_TIME)
    fun provideCurrentMilliseconds(): Long {
        return System.currentTimeMillis()
    }

    @Provides
    fun provideConnetivityManager(application: Application): ConnectivityManager {
        return application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @NowChatScope
    @Provides
    fun provideContentResolver(application: Application): ContentResolver {
        return application.contentResolver
    }

    @Provides
    fun provideResources(context: Context): Resources {
        return context.resources
    }

    @Provides
    fun provideResConfiguration(resources: Resources): Configuration {
        return resources.configuration
    }

    /**
     * Each request builds a new provider from the Configuration read at that moment.
     */
    @Provides
    fun providesOrientationManager(configuration: Configuration): DisplayOrientationProvider {
        return MobileDisplayOrientationProvider(configuration)
    }

    @Provides
    fun providesAssetManager(application: Application): AssetManager =
        application.assets
}
