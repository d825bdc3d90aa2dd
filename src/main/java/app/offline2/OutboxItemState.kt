package app.offline2

/**
 * Sync state of an outbox item: saved offline and waiting to be sent, or sent and refused by the
 * instance with an error alert.
 */
enum class OutboxItemState {
    NOT_SYNCED,
    SYNC_ERROR
}
