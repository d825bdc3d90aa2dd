package com.zennetec.sdk.rest.models.dynamic_menu

/**
 * The user client: the menus, themes and settings the instance configures for the user.
 */
open class UserClientModel
