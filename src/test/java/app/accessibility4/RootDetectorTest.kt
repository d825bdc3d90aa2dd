package app.accessibility4

import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import java.security.GeneralSecurityException

/**
 * Device security on an instance that refuses rooted devices: a build signed with test keys
 * counts as rooted; a release build without an `su` binary doesn't.
 */
@RunWith(RobolectricTestRunner::class)
class RootDetectorTest {

    @Test
    fun aTestKeysBuildIsRooted() {
        ShadowBuild.setTags("release-keys")
        RootDetector().detectRoot()

        ShadowBuild.setTags("test-keys")
        assertThrows(GeneralSecurityException::class.java) { RootDetector().detectRoot() }
    }
}
