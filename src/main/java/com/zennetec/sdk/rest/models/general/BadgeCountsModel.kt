package com.zennetec.sdk.rest.models.general

/**
 * Badge counts of the applets: one entry per requested badge id, with its count (null when the
 * instance has none for it).
 */
class BadgeCountsModel : ArrayList<BadgeCountsModel.BadgeCount>() {

    class BadgeCount(val id: String?, val count: Number?)
}
