package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.google.gson.annotations.SerializedName as c_2

import org.parceler.Parcel

/**
 * Action model for a contextual operation.
 *
 * @property buttonContext The button context for an action.
 * @property contextualOperationModel The definition for a contextual operation.
 * @property id The ID for the action.
 * @property name The name of the action.
 * @property type Define the type of action.
 */
@Parcel
class ContextualOperationActionModel internal constructor(

    /**
     * The definition for a contextual operation.
     */
    @c_2("ContextualOperation")
    val contextualOperationModel: ContextualOperationModel? = null
) : BaseActionModel()
