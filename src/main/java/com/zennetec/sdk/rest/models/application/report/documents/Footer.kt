package com.zennetec.sdk.rest.models.application.report.documents

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The footer of a screen.
 */
@Parcelize
class Footer : Parcelable
