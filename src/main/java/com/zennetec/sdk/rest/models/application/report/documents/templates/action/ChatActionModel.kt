package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import org.parceler.Parcel

/**
 * An action that opens a chat conversation.
 */
@Parcel
open class ChatActionModel : BaseActionModel()
