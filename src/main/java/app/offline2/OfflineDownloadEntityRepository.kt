package app.offline2

import app.storage.FileVault
import app.storage.Namespace
import com.google.gson.JsonElement
import com.google.gson.f
import com.zennetec.sdk.rest.responces.EntityStoreObject
import java.io.BufferedWriter
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import o7.a

class OfflineDownloadEntityRepository(
    private val gson: f,
    private val fileVault: FileVault,
) : EntityResolver.EntityStore {

    fun clearOfflineDownloadEntities() {
        try {
            fileVault.isStored(Namespace.OfflineDownloadEntityRepository.namespace)
        } catch (e: FileNotFoundException) {
            p20.a.a_6.d("Called clear when not needed")
        }
    }

    /**
     * The store counts as empty when its namespace holds no files.
     */
    fun isOfflineDownloadEntityStoreEmpty() = fileVault.listFiles2(Namespace.OfflineDownloadEntityRepository.namespace).isEmpty()

    @Throws(IOException::class)
    fun saveEntities(reader: a) {
        while (reader.r()) {
            val key = reader.F()
            p20.a.a_6.a("found entityId: $key")
            val entityModel = gson.l(reader, EntityStoreObject::class.java)
            p20.a.a_6.a("entity type:  " + entityModel.getType())
            BufferedWriter(
                OutputStreamWriter(
                    fileVault.openOutputStream(Namespace.OfflineDownloadEntityRepository.namespace, key),
                    ly.d.b
                )
            ).run {
                gson.x(entityModel, this)
                flush()
                close()
            }
        }
    }


    /**
     * Returns only the value part of the stored EntityStoreObject; its type is not returned.
     */
    override fun get(key: String): JsonElement? {
        val fileInputStream = fileVault.openFile(Namespace.OfflineDownloadEntityRepository.namespace, key)
        val entityJsonReader = a(InputStreamReader(fileInputStream, StandardCharsets.UTF_8))
        val entityStoreObject = gson.l(entityJsonReader, EntityStoreObject::class.java)
        entityJsonReader.close()
        return entityStoreObject.getValue()
    }
}
