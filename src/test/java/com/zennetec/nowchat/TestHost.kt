/*
 * Implements NowChatCallback with inert answers so the SDK can be built in tests. Every hook
 * returns a fixed value or does nothing, except loadUri, which records its URIs for tests to read.
 * start hands NowChat.builder a cookie store that holds no cookies, a client configurer that
 * leaves OkHttp untouched, this object as callback and the production component provider.
 */
package com.zennetec.nowchat

import android.app.Application
import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.appcompat.app.AppCompatActivity
import app.browser2.CookieStore2
import app.browser2.HttpClientConfigurer
import com.zennetec.nowchat.di.ProductionComponentProvider
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import stubs.chatserver.ChatServer
import java.net.HttpCookie
import java.net.URI
import java.util.Timer
import javax.net.SocketFactory

/** What a host app hands the SDK: its cookie store, HTTP hook and callback, with a guest token unless given a user's. */
class TestHost(private val tokenType: AuthToken.TokenType = AuthToken.TokenType.Guest) : NowChatCallback {
    /**
     * Filled in call order by loadUri, so a test can assert which links the SDK asked the host to
     * open.
     */
    val loadedUris = mutableListOf<Uri>()
    override fun loadUri(uri: Uri, context: Context) { loadedUris += uri }
    override fun provideCustomContext(): Map<String, Any?> = emptyMap()
    override fun provideProgressView(context: Context): View = View(context)
    override fun onNetworkConnected(cancelledTimer: Timer) = Unit
    override fun onNetworkDisconnected(onResumeTimer: Timer, activity: AppCompatActivity) = Unit
    override fun startFirebaseTracing(pageName: String, attributes: MutableMap<String, String>) = Unit
    override fun stopFirebaseTracing(pageName: String) = Unit
    override val isPhotoCollectionBlocked = false
    override val isGalleryCollectionBlocked = false
    override val isLocationCollectionBlocked = false
    override val isFileCollectionBlocked = false
    override val isOutboundDataExportBlocked = false
    override fun onWebViewInterceptRequest(request: WebResourceRequest) = Unit
    override fun onReceivedWebViewErrorResponse(errorResponse: WebResourceResponse) = false
    /**
     * Every call returns the same access token "token-1". Only its TokenType varies: it is set by
     * the constructor and is Guest by default.
     */
    override fun getToken() = AuthToken(AuthToken.Type.ACCESS, "token-1", tokenType)
    /**
     * The signal is ignored, and getToken keeps returning the same token afterwards.
     */
    override fun authBecameInvalid() = Unit
    override fun onExit(exitCode: NowChatExitCode) = Unit
    override fun provideSocketFactory(): SocketFactory = SocketFactory.getDefault()
    override fun shouldHonorDeviceTimeFormat() = false
    override fun trackAnalyticsEvent(eventName: String, properties: Map<String, Any>?) = Unit

    /**
     * Holds no cookies: the jar is OkHttp's NO_COOKIES, reads return an empty list, and removing
     * or clearing does nothing.
     */
    private val cookies = object : CookieStore2 {
        override val cookieJar: CookieJar = CookieJar.NO_COOKIES
        override fun getCookies(): List<HttpCookie?> = emptyList()
        override fun remove(uri: URI, cookie: HttpCookie) = Unit
        override fun clearCookies() = Unit
    }

    /**
     * Both hooks return without touching the client or builder, so the SDK's HTTP clients keep the
     * settings the SDK gives them.
     */
    private val noMam = object : HttpClientConfigurer {
        override fun configureClient(okHttpClient: OkHttpClient) = Unit
        override fun configureBuilder(builder: OkHttpClient.Builder, cookieJar: CookieJar) = Unit
    }

    /** Builds the SDK the way the host app does, pointed at the stand-in chat server. */
    fun start(application: Application, server: ChatServer): NowChat =
        NowChat.builder(application, NowChatEnvironmentData(server.url(), cookies, noMam), this, ProductionComponentProvider())
            .build()
}
