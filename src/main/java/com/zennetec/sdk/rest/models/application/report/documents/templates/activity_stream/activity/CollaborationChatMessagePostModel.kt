package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity

/**
 * A message posted in a collaboration chat of the record; the post is in collabChatMessagePost.
 */
class CollaborationChatMessagePostModel : ActivityModel()
