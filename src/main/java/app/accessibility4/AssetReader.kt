package app.accessibility4

import android.content.Context
import android.content.res.AssetManager
import java.io.IOException
import logging.Logger

/**
 * [AssetReader] helper class for reading asset files more easily.
 */
class AssetReader(context: Context) {
    /**
     * Because this is nullable, every read below returns null instead of failing when no
     * AssetManager is available.
     */
    private val assets: AssetManager? = context.assets

    fun listAssets(path: String): Array<String>? {
        // An IOException from list is not caught here.
        return assets?.list(path)
    }

    /**
     * Read content of [filename] asset file.
     * Assume path to the files is the asset folder
     *
     * @param directory is the folder inside the asset folder.
     * @param filename is as filename in asset folder.
     * @return asset file content.
     */
    fun readAssetFile(directory: String, filename: String): String? = try {
        // use closes the reader. A missing file or read error is logged and yields null.
        assets?.open("$directory/$filename")?.bufferedReader()?.use { it.readText() }
    } catch (e: IOException) {
        Logger.logger.error(e)
        null
    }
}
