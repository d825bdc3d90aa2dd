package com.zennetec.sdk.rest.models.application.report.params

import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * The form of a parameter screen as the instance sends it: its fields, the policies that change
 * them as values are entered, and the symbols those policies read (not parcelled).
 */
@Parcelize
class ParamFormNetworkModel : Parcelable {
    @IgnoredOnParcel
    @c_2("Fields")
    var fields: List<ParamFieldModel>? = null

    @IgnoredOnParcel
    @c_2("Policies")
    var policies: List<PolicyModel>? = null

    @IgnoredOnParcel
    @c_2("Symbols")
    var symbolsMap: Map<String, Operand>? = null
}
