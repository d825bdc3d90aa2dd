/*
 * Holds writeback requests until they are submitted through each entry's own actionManager; equal
 * entries are stored once and run in insertion order.
 */
package com.zennetec.mobilesky.utils

import logging.Logger

class WritebackQueue {
    private val writebackActions = mutableSetOf<WritebackDetails>()

    fun clearWritebackActions() {
        Logger.debug("clearWritebackActions, size = %s", writebackActions.size)
        writebackActions.clear()
    }

    fun applyWritebackActions() {
        Logger.debug("number of saved actions = %s", writebackActions.size)
        // Applying does not empty the set, so a second call submits everything again unless
        // clearWritebackActions runs in between.
        writebackActions.forEach {
            it.apply {
                actionManager.submitWriteBack(writeBackAction, showDialog, shouldUpdateUI)
            }
        }
    }

    fun addWritebackAction(writebackDetails: WritebackDetails) {
        writebackActions.add(writebackDetails)
    }
}
