package com.zennetec.analytics.internal.layers.detection.action.broadcasts;

/**
 * The kind of user action an {@link ActionEvent} records.
 */
public enum ActionBroadcastType {
    TAP,
    VALUE,
    TOGGLE,
    TEXT_INPUT,
    SEEK_BAR,
    LIST_ITEM,
    BACK_PRESS,
    TITLE_CHANGED,
    KEYBOARD,
    CUSTOM
}
