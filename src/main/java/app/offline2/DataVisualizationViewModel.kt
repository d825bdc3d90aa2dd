package app.offline2

/**
 * The attachments added offline, kept with the outbox until they are uploaded. No file in the
 * build calls a member of it yet (AttachmentUploader, left out, adds attachments).
 */
class DataVisualizationViewModel
