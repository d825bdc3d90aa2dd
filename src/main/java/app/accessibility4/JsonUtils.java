/*
 * Static Gson helpers for unwrapping the first element of a JSON array, reading an optional string
 * member, and reading a text asset as UTF-8.
 */
package app.accessibility4;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class JsonUtils {

    /**
     * Returns the first inner array of an array of arrays; for example, [["a","b"],["c"]] gives
     * ["a","b"]. Empty input, or input that is not an array of arrays, throws inside the try and
     * is returned unchanged.
     */
    public static JsonElement unwrapNestedList(Gson gson, JsonElement arrayElement) {
        try {
            List<List<?>> arrayElements = gson.fromJson(arrayElement, new TypeToken<List<List<?>>>(){}.getType());
            return gson.toJsonTree(arrayElements.get(0));
        } catch (Exception e) {
            return arrayElement;
        }
    }

    /**
     * Returns the first element of an array; for example, ["x","y"] gives "x". An empty array, a
     * non-array or JSON null is returned unchanged.
     */
    public static JsonElement unwrapList(Gson gson, JsonElement arrayElement) {
        try {
            List<?> arrayElements = gson.fromJson(arrayElement, new TypeToken<List<?>>(){}.getType());
            return gson.toJsonTree(arrayElements.get(0));
        } catch (Exception e) {
            return arrayElement;
        }
    }

    public static String getStringOrNull(JsonObject obj, String key) {
        if (obj != null && obj.has(key)) {
            // Primitive members come back as text; for example, 5 gives "5".
            return obj.get(key).getAsString();
        } else {
            return null;
        }
    }

    public static String readAssetText(Context context, String filename) throws IOException {
        InputStream is = context.getAssets().open(filename);

        // available() is only a size hint. The loop below reads until the end of the stream, using
        // a buffer of at least 8192 bytes.
        int size  = is.available();

        byte[] buffer = new byte[Math.max(size, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(size, 32));

        int n;
        while ((n = is.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        is.close();

        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
