package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.graphics.Color

/**
 * What a topics button shows: its text and colours.
 */
data class TopicsButtonState(
    val buttonText: String,
    val backgroundColor: Color,
    val textColor: Color
)
