/*
 * Maps a custom map template into a wayfinding template with DefaultFentelinTemplateFactory. The
 * defaults come from a stub whose pin colour result each test chooses. The template has one
 * provider, p1, with IndoorAtlas credentials, and one group holding one item. The item's pin
 * colour and pin text vary per test. The tests check colour precedence, the default fallback and
 * the two missing-field failures.
 */
package indoor.fentelin

import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapDetails
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.custom_map.CustomLocationProviderType
import com.zennetec.sdk.rest.models.custom_map.MapProvider
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import app.marker2.FollowUserMode
import configuration.IndoorMapDefaultConfigurationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** A wayfinding map's template (destination pin, positioning) read from the custom map template. */
class DefaultFentelinTemplateFactoryTest {
    /**
     * Only the pin colour result varies; lockIndoors and the Follow mode stay fixed.
     */
    private fun defaults(pinColor: Result<String>) = object : IndoorMapDefaultConfigurationProvider {
        override val defaultConfiguration = IndoorMapDefaultConfigurationProvider.DefaultConfiguration(lockIndoors = true)
        override fun defaultPinColor() = pinColor
        override fun defaultFollowMode() = FollowUserMode.Follow
    }

    /**
     * pinText defaults to "Room 12", so only the last case passes null for it.
     */
    private fun template(pinColor: String?, pinText: String? = "Room 12") = CustomMapTemplateModel().apply {
        defaultProviderId = "p1"
        providers = listOf(CustomMapTemplateModel.Provider().apply {
            id = "p1"; mapProvider = MapProvider.MAPPED_IN
            locationProviderName = CustomLocationProviderType.INDOOR_ATLAS; indoorAtlasApiKey = "key"; indoorAtlasApiSecret = "secret"
        })
        groups = mutableListOf(SGVGroup<CustomMapTemplateItem>().apply {
            items = mutableListOf(CustomMapTemplateItem().apply {
                customMapId = "map"; coordinateId = "c1"; this.pinText = pinText; this.pinColor = pinColor
                customMapDetails = CustomMapDetails(hashMapOf("ViewTypeId" to "view"))
            })
        })
    }

    @Test
    fun theItemsPinColourWinsAndTheDefaultFillsIn() {
        // The item's own "#FF0000" beats the default "#00FF00", and the provider's key and secret
        // become LocationProviderInfo.IndoorAtlas.
        val own = DefaultFentelinTemplateFactory(defaults(Result.success("#00FF00"))).map(template("#FF0000")).getOrThrow()
        assertEquals("#FF0000", own.pinColor)
        assertEquals(LocationProviderInfo.IndoorAtlas("key", "secret"), own.locationProviderInfo)
        // With no colour on the item, the default's success value "#00FF00" fills in.
        assertEquals("#00FF00", DefaultFentelinTemplateFactory(defaults(Result.success("#00FF00"))).map(template(null)).getOrThrow().pinColor)
    }

    @Test
    fun withoutAnyPinColourOrPinTextTheTemplateFails() {
        // The default is a failure, so a null item colour has nothing to fall back on.
        val noDefault = defaults(Result.failure(IllegalStateException()))
        // assertSame requires the mapper to return that very error instance, not an equal one.
        assertSame(TemplateError.MissingPinColor, DefaultFentelinTemplateFactory(noDefault).map(template(null)).exceptionOrNull())
        // When both pin colour and pin text are null, MissingPinText is reported, so the text
        // check takes precedence over the colour check.
        assertSame(TemplateError.MissingPinText, DefaultFentelinTemplateFactory(noDefault).map(template(null, null)).exceptionOrNull())
    }
}
