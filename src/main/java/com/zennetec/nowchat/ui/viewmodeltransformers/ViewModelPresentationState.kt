/*
 * Models presentation as Expanded or Collapsed with a sync status; the private constructor limits
 * subclasses to these nested ones.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

abstract class ViewModelPresentationState private constructor() {
    class Collapsed(val syncStatus: SyncStatus) : ViewModelPresentationState() {
        enum class SyncStatus {
            PENDING, FAILED, COMPLETE
        }
    }
    class Expanded : ViewModelPresentationState()
}
