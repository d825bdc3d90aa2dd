package com.zennetec.nowchat

/**
 * Contract used to encapsulate various operations and dispensations.
 */
sealed interface NowChatDataOperationContract {
    /**
     * Both enums implement the sealed interface, so a when over NowChatDataOperationContract is
     * exhaustive once it covers Operation and Dispensation values.
     */
    enum class Operation: NowChatDataOperationContract {
        /**
         * Indicates that an image should be collected and uploaded to the chat service
         */
        CollectAndUploadImage,

        /**
         * Indicates that a file should be collected and uploaded to the chat service
         */
        CollectAndUploadFile,

        /**
         * Indicates that a photo should be taken and uploaded to the chat service
         */
        CaptureAndUploadPhoto,
    }

    /**
     * Dispensation is the answer to an Operation: Allowed lets the caller continue, Blocked stops
     * it.
     */
    enum class Dispensation: NowChatDataOperationContract {
        /**
         * Used when the caller should proceed with the operation in question
         */
        Allowed,

        /**
         * Used when the caller should not proceed with the operation in question
         */
        Blocked,
    }
}
