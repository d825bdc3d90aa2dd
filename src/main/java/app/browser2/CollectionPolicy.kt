/*
 * Queries whether gathering each kind of device data (contacts, audio, files, gallery, location,
 * photos) is blocked; true means blocked.
 */
package app.browser2

interface CollectionPolicy {
    fun isContactCollectionBlocked(): Boolean
    fun isAudioCollectionBlocked(): Boolean
    fun isFileCollectionBlocked(): Boolean
    fun isGalleryCollectionBlocked(): Boolean
    fun isLocationCollectionBlocked(): Boolean
    fun isPhotoCollectionBlocked(): Boolean
}
