package com.zennetec.nowchat.network

/**
 * What a [MessageType] is recognised by: a rich control's uiType, an action message's type or a
 * system message template.
 */
abstract class ControlType
