package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.zennetec.sdk.rest.models.actions.LocationTracking
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties
import org.parceler.Parcel
import com.google.gson.annotations.SerializedName as c_2

/**
 * An action that follows a redirection (the default action type).
 */
@Parcel
open class RedirectionActionModel : BaseActionModel() {
    @c_2("Redirection")
    var redirection: Redirection? = null

    /** Location tracking the action starts or stops (ActionManager hands it to the write-back). */
    @c_2("LocationTracking")
    var locationTracking: LocationTracking? = null

    /** The parameter document (form) the action opens before it redirects, if any. */
    @c_2("ParameterDocumentProperties")
    var parameterDocumentProperties: ParameterDocumentProperties? = null

    /** The form's values the action was set up with, if any. */
    @c_2("ParameterData")
    var parameterData: ParameterData? = null
}
