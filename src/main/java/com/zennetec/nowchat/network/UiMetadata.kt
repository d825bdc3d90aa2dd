/*
 * Optional list of input controls attached to a message's UI metadata.
 */
package com.zennetec.nowchat.network


data class UiMetadata(val inputControls: List<InputControl>?)
