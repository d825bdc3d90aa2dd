package app.accessibility4;

import android.content.Context;
import android.text.TextUtils;

import app.files.FileNames;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import java.io.IOException;
import java.lang.reflect.Type;

import timber.log.Timber;

/**
 * Provides convenience methods for loading data from asset json files.
 */
public class JsonAssetLoader {
    private Context appContext;

    private Gson gson;

    public JsonAssetLoader(Context context, Gson gson1) {
        // Keeps the application context so no activity is held by this loader.
        this.appContext = context.getApplicationContext();
        this.gson = gson1;
    }

    private void deliverLoad(String folder, String assetName, Type type, SingleEmitter<Object> emitter) throws Throwable {
        Object instance = loadSyncByType(folder, assetName, type);
        emitter.onSuccess(instance);
    }

    /**
     * Convenience method to load asset file and return the text content as a string
     * @param folder
     * @param assetFilename
     * @return the file contents or null if the file name is empty or the file cannot be read
     */
    public String readAssetJson(String folder, String assetFilename) {
        // An empty or null name returns null before any asset is opened.
        if (TextUtils.isEmpty(assetFilename)) {
            return null;
        }

        String assetName = assetFilename;
        // A name without a json extension gets one appended, for example "forms" becomes
        // "forms.json".
        if (!TextUtils.equals(FileNames.getExtension(assetFilename), "json")) {
            assetName += ".json";
        }

        try {
            // The folder is joined with no separator, so it must end in one, as in "data/" +
            // "forms.json".
            return JsonUtils.readAssetText(appContext, folder + assetName);
        } catch(IOException ioex) {
            Timber.e(ioex);
        }

        return null;
    }

    public <T> Single<T> loadSingle(String folder, String asset, Class<T> type) {
        return loadSingleByType(folder, asset, type);
    }

    public <T> Single<T> loadSingleByType(String folder, String asset, Type type) {
        return Single.create(emitter -> deliverLoad(folder, asset, type, (SingleEmitter) emitter));
    }

    public <T> T loadSync(String folder, String asset, Class<T> type) {
        return loadSyncByType(folder, asset, type);
    }

    public <T> T loadSyncByType(String folder, String asset, Type type) {
        // When readAssetJson returns null, Gson's fromJson returns null, so a missing asset yields
        // null.
        return gson.fromJson(readAssetJson(folder, asset), type);
    }
}
