package app.map2

import androidx.annotation.DrawableRes

/**
 * The drawables of the user's position on the map: the dot, its ring indoors and outdoors, and the
 * heading arrow.
 */
object LocationDrawables {
    @DrawableRes
    val primaryIcon: Int = R.drawable.location_dot

    @DrawableRes
    val indoorIcon: Int = R.drawable.location_ring_indoor

    @DrawableRes
    val outdoorIcon: Int = R.drawable.location_ring_outdoor

    @DrawableRes
    val secondaryIcon: Int = R.drawable.location_heading
}
