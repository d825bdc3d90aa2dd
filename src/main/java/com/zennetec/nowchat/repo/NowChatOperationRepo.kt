package com.zennetec.nowchat.repo

import com.zennetec.nowchat.NowChatDataOperationContract

/**
 * Whether the host app's policies let the chat collect and upload a photo, an image or a file.
 */
interface NowChatOperationRepo {
    fun requestNowChatOperation(operation: NowChatDataOperationContract.Operation): NowChatDataOperationContract.Dispensation
}
