/*
 * Decodes two inline SVGs with SvgOrBitmapDecoder and checks the size of the decoded image.
 * Explicit width and height keep 24×12 despite a 300×300 target.
 */
package app.image

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An SVG image is drawn at the size it declares, or at the target's size when it declares none. */
@RunWith(RobolectricTestRunner::class)
class SvgOrBitmapDecoderTest {
    private val decoder = SvgOrBitmapDecoder(Glide.get(RuntimeEnvironment.getApplication()))

    private fun decode(svg: String, width: Int, height: Int) =
        decoder.decode(svg.byteInputStream(), width, height, Options())!!.get()

    @Test
    fun theDeclaredSizeWinsOverTheTarget() {
        val declared = decode("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"24\" height=\"12\"><rect width=\"24\" height=\"12\"/></svg>", 300, 300)
        assertEquals(24, declared.width)
        assertEquals(12, declared.height)

        // With only a viewBox, the 300×150 target is used; its 2:1 ratio matches the viewBox.
        val undeclared = decode("<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 2 1\"><rect width=\"2\" height=\"1\"/></svg>", 300, 150)
        assertEquals(300, undeclared.width)
        assertEquals(150, undeclared.height)
    }
}
