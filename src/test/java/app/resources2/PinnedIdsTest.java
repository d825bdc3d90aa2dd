/*
 * Checks that constants in ViewIds, ResourceIdsPrimary, ResourceIds and app.servicenow.DimenIds
 * resolve against the app's resources. They must give an id entry named id_7f0a0085, a layout, a
 * string that reads "No data" and a 16dp dimension.
 */
package app.resources2;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinnedIdsTest {
    @Test
    public void heldIdsResolveToTheirPinnedResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();

        assertEquals("id/id_7f0a0085", res.getResourceTypeName(ViewIds.id_7f0a0085) + "/"
                + res.getResourceEntryName(ViewIds.id_7f0a0085));
        assertEquals("layout", res.getResourceTypeName(ResourceIdsPrimary.resIdA));
        assertEquals("No data", res.getString(ResourceIds.resId2132018810));
        // getDimension returns pixels, so 16 is scaled by density: at density 1.0 the expected
        // value is 16.0, within 0.01.
        assertEquals(16f * res.getDisplayMetrics().density,
                res.getDimension(app.servicenow.DimenIds.spacingMedium), 0.01f);
    }
}
