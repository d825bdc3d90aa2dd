package com.zennetec.mobilesky.ui.environments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Mobile Hop settings of an instance being added or edited.
 */
@Parcelize
data class EnvironmentAdvancedSettings(
    val isMobileHop: Boolean,
    val isReadWriteMode: Boolean,
    val hopTaskNumber: String?
) : Parcelable
