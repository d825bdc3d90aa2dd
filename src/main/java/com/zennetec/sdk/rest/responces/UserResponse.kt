package com.zennetec.sdk.rest.responces

import com.zennetec.sdk.rest.models.general.UserModel

/**
 * Response (REST API): user response, the signed-in user as its result.
 */
open class UserResponse : ResultResponse<UserModel>()
