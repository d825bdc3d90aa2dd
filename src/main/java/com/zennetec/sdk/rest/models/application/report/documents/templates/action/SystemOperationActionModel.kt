package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.google.gson.annotations.SerializedName as c_2

import org.parceler.Parcel

/**
 * Action model for a system operation.
 *
 * @property buttonContext The button context for an action.
 * @property id The ID for the action.
 * @property name The name of the action.
 * @property type Define the type of action.
 */
@Parcel
class SystemOperationActionModel internal constructor(

    /**
     * The definition for a system operation.
     */
    @c_2("SystemOperation")
    val systemOperationModel: SystemOperationModel? = null
) : BaseActionModel()
