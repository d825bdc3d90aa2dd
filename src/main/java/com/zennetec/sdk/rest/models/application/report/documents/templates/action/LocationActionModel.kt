package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import org.parceler.Parcel

/**
 * An action that shows a location on a map.
 */
@Parcel
open class LocationActionModel : BaseActionModel()
