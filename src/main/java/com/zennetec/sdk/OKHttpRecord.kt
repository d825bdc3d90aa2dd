package com.zennetec.sdk

import org.parceler.Parcel
import org.parceler.ParcelConstructor
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType

/**
 * One HTTP call as the network debugger lists it: request, response, how long it took (ms) and
 * the template of the document it fetched. Made when the call has finished, so it started
 * duration milliseconds before.
 */
@Parcel(Parcel.Serialization.BEAN)
class OKHttpRecord @ParcelConstructor constructor(
    val id: String,
    val url: String,
    val request: OKHttpRequestCall?,
    val response: OKHttpResponseCall?,
    val duration: Long?,
    val templateType: TemplateType?,
    val startTime: Long? = duration?.let { System.currentTimeMillis() - it },
)
