package com.zennetec.nowchat.ui.models

/**
 * Where a row sits: START for the agent's side, END for the user's.
 */
enum class Alignment {
    START,
    END,
    NONE
}
