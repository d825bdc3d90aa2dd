package app.sgv.button

import com.google.gson.annotations.SerializedName as c_2

/**
 * Where a server-described view places its text or icons; LEFT and RIGHT follow the reading
 * direction.
 */
enum class Alignment {
    @c_2("Left")
    LEFT,
    @c_2("Right")
    RIGHT,
    @c_2("Top")
    TOP,
    @c_2("Bottom")
    BOTTOM,
    @c_2("Center")
    CENTER,
}
