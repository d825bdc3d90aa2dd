/*
 * Wires the chat's network stack: one process-wide Moshi, an OkHttpClient from
 * OkHttpClientProvider, and a component-scoped Retrofit, PlatformService and Picasso built on that
 * client. getAuthorizationHeader turns the stored token into a header value, and the NowChat
 * callback supplies transport settings. FeedbackStateAdapterFactory lets Moshi write and read the
 * sealed FeedbackState by tagging each value with its subclass name.
 */
package com.zennetec.nowchat.di

import android.content.Context
import com.zennetec.nowchat.AuthToken
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.network.PlatformService
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.repo.AuthTokenRepo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.zennetec.nowchat.ui.models.FeedbackState
import java.lang.reflect.Type
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.picasso.Cache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Named
import javax.inject.Provider
import javax.net.SocketFactory

/**
 * The SDK's HTTP stack: Moshi, the OkHttp client of [OkHttpClientProvider], Retrofit's
 * [PlatformService] and Picasso.
 */
@Module
class NetModule {

    @Module
    companion object {
        /**
         * The generated adapters of the SDK's models come first; other Kotlin classes are read by
         * reflection.
         */
        val moshiBuilder: Moshi.Builder
            get() = Moshi.Builder().add(FeedbackStateAdapterFactory).addLast(KotlinJsonAdapterFactory())

        /**
         * Built lazily on first use and then shared by every getMoshi call; moshiBuilder returns a
         * fresh builder on each read, so callers that add adapters to it never change this
         * instance.
         */
        private val moshiInstance: Moshi by lazy { moshiBuilder.build() }

        @Provides
        fun getMoshi(): Moshi = moshiInstance

        /**
         * The Authorization header of the user's token; null for a guest or without a token.
         */
        @Provides
        fun getAuthorizationHeader(authTokenRepo: AuthTokenRepo): String? {
            // An IllegalStateException from the repository is taken as having no token and gives
            // null; other exceptions propagate.
            val token = try {
                authTokenRepo.authToken
            } catch (e: IllegalStateException) {
                return null
            }
            if (token.tokenType == AuthToken.TokenType.Guest) return null
            // The when is exhaustive over AuthToken.Type, so a new type needs a branch here; for
            // example a token of type ID with value abc yields Bearer abc.
            return when (token.type) {
                AuthToken.Type.BASIC_AUTH -> "Basic ${token.value}"
                AuthToken.Type.ACCESS, AuthToken.Type.ID -> "Bearer ${token.value}"
            }
        }

        /**
         * Takes a Provider so NowChat is looked up only when this list is requested; a null list
         * passes through unchanged.
         */
        @Provides
        fun provideConnectionSpec(nowChat: Provider<NowChat>): List<ConnectionSpec>? =
            nowChat.get().nowChatCallback.provideConnectionSpec()

        @Provides
        fun provideSocketFactory(nowChat: NowChat): SocketFactory =
            nowChat.nowChatCallback.provideSocketFactory()

        @Provides
        fun getOkHttpClient(okHttpClientProvider: OkHttpClientProvider): OkHttpClient = okHttpClientProvider.get()

        /**
         * One Retrofit per component. The base URL is made to end in exactly one slash, as
         * Retrofit requires: both abc/// and abc become abc/. Bodies are converted with the shared
         * Moshi, and service methods may return RxJava 3 types.
         */
        @Provides
        @NowChatScope
        fun getRetrofit(moshi: Moshi, @Named(NowChatComponent.BASE_URL) baseUrl: String, okHttpClient: OkHttpClient): Retrofit =
            Retrofit.Builder()
                .baseUrl(baseUrl.trimEnd('/') + "/")
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()

        @Provides
        @NowChatScope
        fun getPlatformService(retrofit: Retrofit): PlatformService = retrofit.create(PlatformService::class.java)

        /**
         * The AMB channel of the session's chat.
         */
        @Provides
        fun provideChannelId(startSessionInformation: Provider<StartSessionInformation?>): String? =
            startSessionInformation.get()?.channelId

        /**
         * One Picasso per component; image requests go through the shared OkHttpClient, so they
         * use the same client configuration, and decoded images are kept in the injected memory
         * cache.
         */
        @Provides
        @NowChatScope
        fun provideConfiguredPicasso(context: Context, okHttpClient: OkHttpClient, cache: Cache): Picasso =
            Picasso.Builder(context)
                .downloader(OkHttp3Downloader(okHttpClient))
                .memoryCache(cache)
                .build()
    }
}

/**
 * The sealed [FeedbackState] (stored with each conversation item) as its subclass's name beside
 * that subclass's own JSON.
 */
private object FeedbackStateAdapterFactory : JsonAdapter.Factory {
    /**
     * fromJson picks the first subclass whose simple name equals the stored type, so a subclass
     * missing from this list, or one that has been renamed, reads back as null.
     */
    private val subclasses = listOf(
        FeedbackState.FeedbackDisabled::class.java,
        FeedbackState.FeedbackSingle::class.java,
        FeedbackState.FeedbackMultiple::class.java
    )

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null for any other type or for a qualified FeedbackState lets Moshi try its
        // next factory; this also stops recursion when toJson asks for a concrete subclass's
        // adapter.
        if (type != FeedbackState::class.java || annotations.isNotEmpty()) return null
        return object : JsonAdapter<FeedbackState>() {
            override fun toJson(writer: JsonWriter, value: FeedbackState?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                // Writes an object like {type: FeedbackSingle, value: {...}}, where value holds
                // the subclass's own JSON.
                writer.beginObject().name("type").value(value.javaClass.simpleName).name("value")
                @Suppress("UNCHECKED_CAST")
                (moshi.adapter(value.javaClass) as JsonAdapter<FeedbackState>).toJson(writer, value)
                writer.endObject()
            }

            override fun fromJson(reader: JsonReader): FeedbackState? {
                // readJsonValue consumes the whole value, so the reader stays in step even when
                // the result is discarded; JSON null or a non-object gives null.
                val json = reader.readJsonValue() as? Map<*, *> ?: return null
                val subclass = subclasses.firstOrNull { it.simpleName == json["type"] } ?: return null
                return moshi.adapter(subclass).fromJsonValue(json["value"])
            }
        }
    }
}
