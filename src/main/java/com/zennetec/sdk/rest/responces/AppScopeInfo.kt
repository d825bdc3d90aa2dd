package com.zennetec.sdk.rest.responces

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * The application scope (name and scope id) an action or screen belongs to. The getters give ""
 * for a missing value.
 */
@Parcelize
data class AppScopeInfo(
    @c_2("Name")
    private val name: String? = null,
    @c_2("Scope")
    private val scope: String? = null,
) : Parcelable {
    fun getName(): String = name.orEmpty()

    fun getScope(): String = scope.orEmpty()
}
