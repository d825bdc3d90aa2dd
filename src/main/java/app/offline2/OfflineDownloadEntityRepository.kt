/*
 * Stores downloaded entities as one entry per entity id in a FileVault namespace and reads them
 * back for EntityResolver. saveEntities reads name/value pairs from a JsonReader and writes each
 * parsed EntityStoreObject as UTF-8 JSON under its name. get parses that entry and returns only
 * the object's value, and clearOfflineDownloadEntities removes the whole namespace.
 */
package app.offline2

import app.storage.FileVault
import app.storage.Namespace
import com.google.gson.JsonElement
import com.google.gson.Gson as f
import com.zennetec.sdk.rest.responces.EntityStoreObject
import java.io.BufferedWriter
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import com.google.gson.stream.JsonReader as a
import timber.log.Timber

class OfflineDownloadEntityRepository(
    private val gson: f,
    private val fileVault: FileVault,
) : EntityResolver.EntityStore {

    fun clearOfflineDownloadEntities() {
        try {
            // A FileNotFoundException here means there is nothing to remove, so it is only logged.
            fileVault.remove(Namespace.OfflineDownloadEntityRepository.namespace)
        } catch (e: FileNotFoundException) {
            Timber.d("Called clear when not needed")
        }
    }

    fun isOfflineDownloadEntityStoreEmpty() = fileVault.listFiles(Namespace.OfflineDownloadEntityRepository.namespace).isEmpty()

    @Throws(IOException::class)
    fun saveEntities(reader: a) {
        // The reader must already be inside an object; the loop stops at that object's end and
        // never calls beginObject or endObject itself.
        while (reader.hasNext()) {
            // The property name becomes the entry name under which this entity is written.
            val key = reader.nextName()
            Timber.d("found entityId: $key")
            val entityModel = gson.fromJson<EntityStoreObject>(reader, EntityStoreObject::class.java)
            Timber.d("entity type:  " + entityModel.getType())
            // use closes the writer and the vault stream after each entity, even when
            // serialisation throws.
            BufferedWriter(
                OutputStreamWriter(
                    fileVault.openOutputStream(Namespace.OfflineDownloadEntityRepository.namespace, key),
                    Charsets.UTF_8
                )
            ).use {
                gson.toJson(entityModel, it)
                it.flush()
            }
        }
    }


    /**
     * The reader is closed by use before the value is taken from the parsed object, and the
     * returned value may be null.
     */
    override fun get(key: String): JsonElement? {
        val fileInputStream = fileVault.openFile(Namespace.OfflineDownloadEntityRepository.namespace, key)
        val entityJsonReader = a(InputStreamReader(fileInputStream, StandardCharsets.UTF_8))
        val entityStoreObject = entityJsonReader.use {
            gson.fromJson<EntityStoreObject>(it, EntityStoreObject::class.java)
        }
        return entityStoreObject.getValue()
    }
}
