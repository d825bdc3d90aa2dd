package com.zennetec.sdk.rest.models.clp

/**
 * The icons of a landing page's section (its members are read by no file).
 */
class IconFeed
