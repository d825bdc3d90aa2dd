package com.zennetec.sdk.rest.models.application.report.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The form of a parameter screen as the instance sends it.
 */
@Parcelize
class ParamFormNetworkModel : Parcelable
