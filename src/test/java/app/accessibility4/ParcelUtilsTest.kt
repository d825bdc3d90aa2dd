/*
 * Round-trips a Gson element through a Parcel. Its strings hold entity-like text, markup and a
 * double space, and each must come back without being unescaped or collapsed.
 */
package app.accessibility4

import android.os.Parcel
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A JSON element written to a parcel reads back as it was written. */
@RunWith(RobolectricTestRunner::class)
class ParcelUtilsTest {
    @Test
    fun aJsonElementWithEntityLikeTextAndSpacesReadsBackUnchanged() {
        val element = JsonParser().parse("""{"name":"Tom &amp; Jerry","note":"<b>bold</b>","code":"a  b"}""")
        val parcel = Parcel.obtain()
        parcel.writeJsonElement(element)
        // Rewinds to the start so the read begins where the write did.
        parcel.setDataPosition(0)
        assertEquals(element, parcel.readJsonElement())
        parcel.recycle()
    }
}
