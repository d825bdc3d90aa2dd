package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity

/**
 * One entry of an activity stream (note, work note, attachment, field changes...).
 */
open class ActivityModel
