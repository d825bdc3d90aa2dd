package com.zennetec.mobilesky.utils

import android.os.Bundle
import android.os.Parcel
import java.util.Locale

/**
 * Utility that takes a [Bundle] and uses [describeSize] to produce a human readable
 * report of the number of keys in the Bundle and the size of each key when serialized as
 * a Parcel.
 */
object BundleSizeCalculator {

    /**
     * Describe the size of [bundle], as a human-readable String
     */
    @JvmStatic
    fun describeSize(bundle: Bundle?): String {
        if (bundle == null) return ""

        var description: String

        val (bundleKey, totalSize, keyRemoveSizes) = measureKeys(bundle)

        // Locale.UK fixes the separators: 1234567 bytes prints as 1,234.6 KB.
        description = "%s contains %d keys and measures %,.1f KB when serialized as a Parcel".format(Locale.UK, bundleKey, keyRemoveSizes.size, totalSize.bytesToKb())

        for ((key, size) in keyRemoveSizes) {
            description += "\n* %s = %,.1f KB".format(Locale.UK, key, size.bytesToKb())
        }

        return description
    }

    /**
     * Uses decimal KB: 1500 bytes gives 1.5.
     */
    fun Long.bytesToKb() = this / 1000f

    /**
     * Obtain the size of a [Parcel] that is populated with [bundle]
     */
    fun parcelSize(bundle: Bundle): Int {
        // Recycled in finally, so the pooled parcel is returned even if writeBundle throws.
        val parcel = Parcel.obtain()
        try {
            parcel.writeBundle(bundle)
            return parcel.dataSize()
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Returns a measurement of the size of each key
     */
    fun measureKeys(bundle: Bundle): Triple<String, Long, List<Pair<String, Long>>> {
        val keyCount = bundle.size()
        val result = ArrayList<Pair<String, Long>>(keyCount)


        // The copy lets keys be iterated while they are removed from bundle, and it restores them
        // afterwards.
        val oldBundleState = Bundle(bundle)

        try {
            var lastSize = parcelSize(bundle)

            // Each key's size is the drop in parcel size when it is removed, so it depends on
            // removal order. For example, 2400 falling to 1900 bytes records 500.
            for (key in oldBundleState.keySet()) {
                bundle.remove(key)
                val newSize = parcelSize(bundle)

                result += key to (lastSize - newSize).toLong()

                lastSize = newSize
            }
        } finally {
            // Restore the original state
            bundle.putAll(oldBundleState)
        }

        // The total is measured after the restore, so it covers every key.
        return Triple("Bundle${System.identityHashCode(bundle)}", parcelSize(bundle).toLong(), result)
    }
}
