package com.zennetec.sdk.auth.environments

import android.content.Context
import com.google.gson.Gson

/**
 * Reads the environments bundled with the app: a JSON array of [EnvironmentModel] in an asset
 * file (EnvironmentManager loads organization_environments.json).
 */
object EnvironmentJsonLoader {

    @JvmStatic
    fun load(context: Context, fileName: String): List<EnvironmentModel> =
        context.assets.open(fileName).bufferedReader().use { reader ->
            Gson().fromJson(reader, Array<EnvironmentModel>::class.java).toList()
        }
}
