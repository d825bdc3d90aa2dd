/*
 * Sends one feedback mutation on the given dispatcher and reports whether it worked. A failure is
 * logged with the response code.
 */
package com.zennetec.nowchat.ui.menu.feedback

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.network.PlatformService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FeedbackService(private val platformService: PlatformService,
                               private val dispatcher: CoroutineDispatcher) {
  suspend fun postFeedback(messageId: String,
                           cardIndex: Int?,
                           feedbackType: FeedbackType,
                           guestSessionIdentifier: String?): Boolean = withContext(dispatcher) {
    val body = FeedbackRequestBody.build(messageId, cardIndex, feedbackType, guestSessionIdentifier = guestSessionIdentifier)
    val response = platformService.postFeedback(body)
    // Success needs both a successful HTTP status and sendFeedback true in the body. A null body
    // counts as failure, and additionalData is always left null here.
    val success = response.isSuccessful && response.body()?.getSuccess() == true
    if (!success) {
      NowChatLog.e("Error posting feedback - response code ${response.code()}")
    }

    success
  }
}
