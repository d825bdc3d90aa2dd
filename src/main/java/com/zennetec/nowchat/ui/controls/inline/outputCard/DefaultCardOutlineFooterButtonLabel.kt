/*
 * Shows the label as plain Text; the RowScope receiver allows calls only inside a row's content.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
public fun RowScope.DefaultCardOutlineFooterButtonLabel(label: String) {
    Text(text = label)
}
