/*
 * Progress of a sync: not yet done, running, completed or failed.
 */
package com.zennetec.nowchat.network

enum class SyncState {
    NOT_COMPLETE,
    FETCHING,
    COMPLETED,
    ERROR
}
