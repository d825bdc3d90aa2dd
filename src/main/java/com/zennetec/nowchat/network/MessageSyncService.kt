/*
 * MessageSyncService.syncMessages returns a Completable that fetches new messages for the current
 * session and stores them. At subscription it reads ids from the DAOs, then calls either the POST
 * or the GET endpoint of platformService. On success it converts and saves the messages, records
 * the server's lastReadSerialNumber and may trigger an immediate unread-count poll. Missing
 * session values are thrown inside defer, so they reach subscribers as onError rather than
 * escaping the call.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.UnreadMessageCountPoller
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.SessionInformationDao
import io.reactivex.rxjava3.core.Completable as b
import io.reactivex.rxjava3.core.Single as v

class MessageSyncService(
    private val sessionInformationDao: SessionInformationDao,
    private val sessionContextDao: SessionContextDao,
    private val platformService: PlatformService,
    private val messageDataToConversationItemTransformer: MessageDataToConversationItemTransformer,
    private val chatRepo: ChatRepo,
    private val unreadMessageCountPoller: UnreadMessageCountPoller
) {

    fun syncMessages(): b {
        // defer postpones the DAO reads and the request until subscription, so each subscriber
        // sees the session state current at that moment.
        return v.defer {
            val consumerAccountId: String =
                sessionInformationDao.get()?.consumerAccountId ?: throw Throwable("Unable to retrieve consumerAccountId")
            val sessionId: String =
                sessionInformationDao.get()?.sessionId ?: throw Throwable("Unable to retrieve sessionId")
            // A null lastSerialNumber aborts the sync. lastReadSerialNumber below is used only in
            // the log line.
            val lastSerialNumber = sessionContextDao.get().lastSerialNumber
                ?: throw Throwable("Unable to retrieve lastSerialNumber")
            val lastReadSerialNumber = sessionContextDao.get().lastReadSerialNumber

            NowChatLog.d("lastSerialNumber is: $lastSerialNumber and lastReadSerialNumber is: $lastReadSerialNumber")

            // A stored lastReadMessageId selects syncMessagesPOST. When it is null, the run branch
            // falls back to syncMessagesGET with the same arguments.
            sessionInformationDao.get()?.lastReadMessageId?.let {
                platformService.syncMessagesPOST(consumerAccountId, sessionId, lastSerialNumber)
            } ?: run {
                platformService.syncMessagesGET(consumerAccountId, sessionId, lastSerialNumber)
            }

        }.doOnSuccess { messageSyncResponse ->
            NowChatLog.d("Successfully synced messages")
            // A null messages list becomes an empty list, so conversion and saving still run.
            val conversationItems = messageDataToConversationItemTransformer.convertMessages(
                messageSyncResponse.messages ?: emptyList(),
                sessionInformationDao.get()?.conversationId
            )
            chatRepo.saveConversationItems(conversationItems, false)
            NowChatLog.d("Last read serial number is ${messageSyncResponse.lastReadSerialNumber} and previous lastReadMessageId is ${sessionInformationDao.get()?.lastReadMessageId}")
            // The stored value is overwritten even when the response omits lastReadSerialNumber,
            // which leaves it null.
            sessionContextDao.applyUpdate {
                NowChatLog.d("setting lastReadSerialNumber to ${messageSyncResponse.lastReadSerialNumber}")
                lastReadSerialNumber = messageSyncResponse.lastReadSerialNumber
            }
            //we have a read message only on POST sync, if no value is present only sync
            if (sessionInformationDao.get()?.lastReadMessageId != null) {
                unreadMessageCountPoller.pollImmediate()
            }
        }.ignoreElement()
    }

}
