package com.zennetec.sdk.auth.glide

/**
 * An attachment whose content arrives encrypted, so it can't be shown in the app.
 */
class EncryptedAttachmentException : Exception("The attachment is encrypted")
