package com.zennetec.nowchat.repo

import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatDataOperationContract

/**
 * Decides whether a data collection operation is allowed, based on the blocking flags
 * of the [NowChat] callback.
 * */
class NowChatOperationRepoImpl(private val nowChat: NowChat) : NowChatOperationRepo {

    /**
     * Verifies whether the client proceed the capture photo upload process.
     * */
    private fun requestToCaptureAndUploadPhoto(): NowChatDataOperationContract.Dispensation {
        // Each operation is blocked when either the global outbound export flag or its own flag is
        // set. Outbound export is checked first, and both branches give Blocked.
        return when {
            nowChat.nowChatCallback.isOutboundDataExportBlocked -> {
                NowChatDataOperationContract.Dispensation.Blocked
            }
            nowChat.nowChatCallback.isPhotoCollectionBlocked -> {
                NowChatDataOperationContract.Dispensation.Blocked
            }
            else -> NowChatDataOperationContract.Dispensation.Allowed
        }
    }

    /**
     * Verifies whether the client proceed the pick file from storage process.
     * */
    private fun requestToCollectAndUploadFile(): NowChatDataOperationContract.Dispensation {
        return when {
            nowChat.nowChatCallback.isOutboundDataExportBlocked -> {
                NowChatDataOperationContract.Dispensation.Blocked
            }
            nowChat.nowChatCallback.isFileCollectionBlocked -> {
                NowChatDataOperationContract.Dispensation.Blocked
            }
            else -> NowChatDataOperationContract.Dispensation.Allowed
        }
    }

    /**
     * Verifies whether the client proceed the pick image from gallery process.
     * */
    private fun requestToCollectAndUploadImage(): NowChatDataOperationContract.Dispensation {
        return when {
            nowChat.nowChatCallback.isOutboundDataExportBlocked -> {
                NowChatDataOperationContract.Dispensation.Blocked
            }
            nowChat.nowChatCallback.isGalleryCollectionBlocked -> {
                NowChatDataOperationContract.Dispensation.Blocked
            }
            else -> NowChatDataOperationContract.Dispensation.Allowed
        }
    }

    override fun requestNowChatOperation(operation: NowChatDataOperationContract.Operation): NowChatDataOperationContract.Dispensation {
        // Image maps to the gallery flag, file to the file flag and photo to the photo flag. This
        // when has no else, so every new Operation needs its own branch here.
        return when (operation) {
            NowChatDataOperationContract.Operation.CollectAndUploadImage -> requestToCollectAndUploadImage()
            NowChatDataOperationContract.Operation.CollectAndUploadFile -> requestToCollectAndUploadFile()
            NowChatDataOperationContract.Operation.CaptureAndUploadPhoto -> requestToCaptureAndUploadPhoto()
        }
    }
}
