/*
 * Creates ReservationFragment instances by forwarding to ReservationFragment.newInstance, so
 * fragments built here carry every argument that the fragment's getters require.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import reservable.ReservableItemsModel

class ReservationFragmentFactory {
    fun createFragment(
        reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel,
        input: Input,
        reservableItemResponse: ReservableItemsModel,
    ): ReservationFragment = ReservationFragment.newInstance(
        reservationTemplateModel,
        input,
        reservableItemResponse,
    )
}
