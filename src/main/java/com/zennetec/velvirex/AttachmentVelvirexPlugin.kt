package com.zennetec.velvirex

import app.attachment.AttachmentUploadViewModel

/**
 * The page's requests to attach a file to a record and to view an attachment.
 */
class AttachmentVelvirexPlugin {
    interface AttachmentVelvirexCallback {
        fun addFile(filename: String?, currentUrl: String?, action: String?, isMultiple: Boolean)
        fun getUploadViewModel(): AttachmentUploadViewModel
        fun viewFile(sysId: String?)
    }
}
