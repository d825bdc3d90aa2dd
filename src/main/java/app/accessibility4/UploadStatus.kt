package app.accessibility4

/**
 * Where an attachment upload stands: waiting, under way, done, done with business rule messages
 * to review, or failed.
 */
enum class UploadStatus {
    WAITING,
    UPLOADING,
    SUCCESS,
    REVIEW,
    FAILED,
}
