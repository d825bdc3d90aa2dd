/*
 * CollectionPolicy that blocks nothing: every one of its six checks returns false, so contacts,
 * audio, files, gallery, location and photos may all be collected.
 */
package app.browser2

class NoRestrictionsPolicy : CollectionPolicy {
    override fun isContactCollectionBlocked(): Boolean {
        return false
    }

    override fun isAudioCollectionBlocked(): Boolean {
        return false
    }

    override fun isFileCollectionBlocked(): Boolean {
        return false
    }

    override fun isGalleryCollectionBlocked(): Boolean {
        return false
    }

    override fun isLocationCollectionBlocked(): Boolean {
        return false
    }

    override fun isPhotoCollectionBlocked(): Boolean {
        return false
    }
}
