package com.zennetec.nowchat.network

/**
 * The display settings of a rich control's model; the chat reads none of them.
 */
class UIMetadataControl
