package com.zennetec.sdk.auth.environments

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An instance the user has added (or a predefined or demo one): its id, display name and URL, and
 * the login settings its pre-auth answer gave. Equal models describe the same stored entry.
 */
@Parcelize
data class EnvironmentModel(
    val id: String?,
    val name: String?,
    val url: String,
    val type: EnvironmentType,
    val minVersion: String?,
    val isForceLocalLogin: Boolean,
    val forceSsoId: String?,
    val emailSysId: String?,
    val isMobileHop: Boolean,
    val isReadWriteMode: Boolean,
    val hopTaskNumber: String?
) : Parcelable {

    /** The name to show: the given name, or the URL's host when none was given. */
    val instanceName: String
        get() = name?.takeIf { it.isNotBlank() } ?: Uri.parse(url).host ?: url
}
