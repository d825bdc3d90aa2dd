/*
 * Wraps the callback in a new lambda that calls it unchanged.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

public fun DefaultCardSolidFooterButtonCallback(callback: () -> Unit): () -> Unit {
    return { callback() }
}
