/*
 * Declares the Retrofit calls to the chat backend: sessions, topics, unread counts, history
 * paging, message sync, posting messages, support queues, branding, suggestions and GraphQL
 * feedback. Most calls return RxJava Single or Completable, so nothing is sent until they are
 * subscribed. Conversation options and feedback are suspend functions and must be called from a
 * coroutine. Paths starting with "/" resolve against the host root, dropping any path on the base
 * URL, while the others append to it.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.ui.menu.feedback.FeedbackRequestBody
import com.zennetec.nowchat.ui.menu.feedback.FeedbackResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface PlatformService {

    @POST("/api/now/v2/cs/session")
    fun startSession(
        @Body request: StartSessionRequest
    ): Single<StartSessionInformation>

    @POST("/api/now/v1/cs/conversation/options")
    suspend fun fetchConversationOptions(
        @Body request: ConversationOptionsRequest
    ): Map<String, Any>

    @GET("/api/now/v1/cs/topics/tree")
    fun fetchAllTopics(): Single<Response<TopicResponse>>

    @GET("api/now/v1/cs/consumerAccount/unreadMessage?sysparm_return_only=count")
    fun fetchUnreadMessageCount(): Single<UnreadMessageCountResponse>

    /**
     * A null lastMessageId or sort leaves that query parameter out. The default limit of 50
     * matches CONVERSATION_HISTORY_LIMIT only by value.
     */
    @GET("api/now/v1/cs/consumerAccount/{consumerAccountId}/message")
    fun fetchConversationHistory(
        @Path(value = "consumerAccountId") consumerAccountId: String,
        @Query(value = "lastMessageId") lastMessageId: String? = null,
        @Query(value = "sysparm_limit") limit: Int = 50,
        @Query(value = "sysparm_sort") sort: String? = null,
    ): Single<ConversationHistoryResponse>

    @GET("api/now/v1/cs/consumerAccount/{consumerAccountId}/sync")
    fun syncMessagesGET(
        @Path(value = "consumerAccountId") consumerAccountId: String,
        @Query(value = "sessionId") sessionId: String,
        @Query(value = "serialNumber") lastSerialNumber: Int,
    ): Single<MessageSyncResponse>

    /**
     * Same path and parameters as syncMessagesGET, differing only in HTTP method.
     */
    @POST("api/now/v1/cs/consumerAccount/{consumerAccountId}/sync")
    fun syncMessagesPOST(
        @Path(value = "consumerAccountId") consumerAccountId: String,
        @Query(value = "sessionId") sessionId: String,
        @Query(value = "serialNumber") lastSerialNumber: Int,
    ): Single<MessageSyncResponse>

    /**
     * The message is sent as the JSON body and the channel as the "amb-channel" header.
     * Completable reports only success or failure.
     */
    @POST("api/now/v1/cs_message")
    fun postMessage(
        @Header("amb-channel") ambChannel: String,
        @Body chatMessage: ChatMessage
    ): Completable

    @GET
    fun fetchNecessaryCookies(
        @Url baseUrl: String
    ): Completable

    @GET("api/now/v1/cs/conversation/{conversationId}/support_queue")
    fun fetchSupportQueue(
        @Path(value = "conversationId") conversationId: String,
        @Query(value = "queue_id") supportQueueId: String
    ): Single<SupportQueueResultEntity>

    @GET("api/now/v1/cs/console/admin/settings")
    fun fetchBranding(): Single<BrandingSettings>

    @GET("api/now/v1/cs/topics/suggest")
    fun fetchTopicSuggestions(
        @Query(value = "sysparm_message") userInput: String,
        @Query(value = "sysparm_deviceId") deviceId: String,
        @Query(value = "sysparm_consumerAccountId") consumerAccountId: String
    ): Single<Response<TopicResponse>>

    @POST("api/now/graphql")
    suspend fun postFeedback(
        @Body body: FeedbackRequestBody
    ): Response<FeedbackResponse>

    companion object {
        const val CONVERSATION_HISTORY_LIMIT = 50
    }
}
