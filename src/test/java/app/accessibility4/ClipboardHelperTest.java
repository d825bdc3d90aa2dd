/*
 * Copies a plain-text clip through the static helper, reads it back from the system clipboard
 * service, then clears it with an instance of the helper. After clearing, the test expects a
 * primary clip that still has a first item, whose text is null.
 */
package app.accessibility4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClipboardHelperTest {
    @Test
    public void setsThenClearsTheClip() {
        Context context = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipboardHelper.setClip(context, ClipData.newPlainText("label", "copied text"));
        assertEquals("copied text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        new ClipboardHelper().clearClipboard(context);
        assertNull(clipboard.getPrimaryClip().getItemAt(0).getText());
    }
}
