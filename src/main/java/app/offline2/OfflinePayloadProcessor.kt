package app.offline2

import android.text.TextUtils
import androidx.core.util.Pair
import app.entities.OfflineAlpFeed
import app.entities.OfflineItemSection
import app.entities.OfflineUserClient
import app.metadata.MetadataRepository
import app.resources2.OfflineModeController
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.zennetec.sdk.offline.db.OfflineDatabase
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel
import com.zennetec.sdk.storage.DatabaseInitializationException
import com.zennetec.sdk.storage.GlideDbInitializer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Action
import offlinecache.CacheStatus as OfflineCacheWarningTracker
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Class for processing server responses. Will be responsible for getting the response body
 * and passing it through the required processors.
 */
class OfflinePayloadProcessor(
  private val offlineModeController: OfflineModeController,
  private val offlineDatabase: OfflineDatabase,
  private val gson: Gson,
  private val offlineScriptStorageManager: OfflineScriptStorageManager,
  private val offlineAttachmentStorageManager: AttachmentCache,
  private val offlineSyncStatusTracker: SyncStateStore,
  private val offlinePreferences: OfflinePreferences,
  private val offlineEntityRepository: OfflineDownloadEntityRepository,
  private val offlineEntityPlaceholderProcessor: OfflineEntityPlaceholderResolver,
  private val offlineCachedDateInfoManager: OfflineCacheTimes,
  private val offlineCacheWarningTracker: OfflineCacheWarningTracker,
  private val offlineDownloadCanceler: DisposableRegistry,
  private val localGlideDbInitializer: GlideDbInitializer,
  private val metadataRepository: MetadataRepository,
  private val offlinePayloadDocumentProcessor: OfflineDocumentCache) {

  /**
   * Takes in the response body and reads the content into a temporary data structure. Then persist
   * that data into the offline persistence layer/database
   */
  fun applyIncrementalPayload(responseBody: ResponseBody) {
    // Parsing never throws here, because failures are logged inside, so the steps below run on
    // whatever part of the payload was read.
    val data = parseResponseBody(responseBody)

    data.attachments?.let {
      saveAttachments(it)
        .onErrorComplete()
        .blockingSubscribe()
    }

    // If any step throws, the later steps are skipped, so the temporary sets stay filled and the
    // status is not set to Idle.
    try {
      // Placeholders are replaced before the feed and document ids are saved.
      offlineEntityPlaceholderProcessor.replacePlaceholders()
      offlineDatabase.saveIncrementalPayload(data.feedIds, data.documentIds)
      // A payload without a ResultId keeps the previously stored one.
      if (!TextUtils.isEmpty(data.resultId)) {
        offlinePreferences.setResultId(data.resultId)
      }
      // The stored timestamp is replaced only when the payload carried one.
      data.incrementalPayloadTimestamp?.let {
        Timber.d("saved incremental payload timestamp: %s", it)
        offlinePreferences.incrementalPayloadTimestamp = data.incrementalPayloadTimestamp
      }
      // The ids are cleared only after the database call has returned.
      data.feedIds.clear()
      data.documentIds.clear()
      data.attachments.clear()
      offlineEntityRepository.clearOfflineDownloadEntities()
      offlineSyncStatusTracker.setStatus(OfflineSyncStatus.Idle)
    } catch (e: Exception) {
      Timber.d("error persisting incremental payload")
      Timber.e(e)
    } finally {
      Timber.d("incremental fetch completed")
    }
  }

  /**
   * Reads in the response body of an offline document response and handles each field
   * individually assigning it to temporary objects. This is used to wrap up all objects from the
   * response and in the case of attachments keep them on the temporary data to be used elsewhere.
   */
  fun handleJsonItem(name: String, reader: JsonReader, temporaryData: OfflineRepository.OfflineTemporaryData) {
    // Every branch must consume exactly the value that follows the name, so that the loop in
    // parseResponseBody resumes at the next token.
    when (name) {
      "ActivityStreams" -> saveDocumentEntries(reader)
      "DocumentsData" -> saveDocumentEntry(reader)
      "Documents" -> {
        reader.beginArray()
        while (reader.hasNext()) {
          val document = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
          // A document for which cacheDocument returns null adds no id.
          offlinePayloadDocumentProcessor.cacheDocument(document)?.let { temporaryData.documentIds.add(it) }
        }
        reader.endArray()
      }
      "Timestamp" -> temporaryData.incrementalPayloadTimestamp = reader.nextLong()
      "Feeds" -> {
        reader.beginObject()
        while (reader.hasNext()) {
          val feedname = reader.nextName()
          // The value is read before the name check, so the reader advances even when the name is
          // skipped.
          val alp = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
          if (feedname != null) {
            // A set add returns false for a name already seen, so only the first feed with a given
            // name is saved and later duplicates are read and dropped.
            if (temporaryData.feedIds.add(feedname)) {
              saveAlpFeed(feedname, alp)
            }
          }
        }
        reader.endObject()
      }
      "SharedScripts" -> {
        val typeToken = object : TypeToken<List<String>>() {}
        temporaryData.sharedScripts = gson.fromJson(reader, typeToken.type)
      }
      "ResultId" -> temporaryData.resultId = reader.nextString()
      "ItemSectionFeeds" -> {
        reader.beginObject()
        while (reader.hasNext()) {
          val sectionId = reader.nextName()
          val itemSectionJsonElement = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
          if (sectionId != null) {
            saveItemSection(itemSectionJsonElement, sectionId)
          }
        }
        reader.endObject()
      }
      "Data" -> {
        val dataModel = gson.fromJson<JsonArray>(reader, JsonArray::class.java)
        // This blocks the parsing thread until initialization finishes. A
        // DatabaseInitializationException escaping here ends parsing and is recorded by
        // parseResponseBody.
        runBlocking {
          localGlideDbInitializer.initialize(dataModel)
        }
      }
      "Attachment" -> {
        temporaryData.attachments = gson.fromJson(
          reader,
          object : TypeToken<List<AttachmentActivityModel>>() {}.type)
      }
      "ExpirationDate" -> {
        temporaryData.expirationDate = reader.nextLong()
      }
      "RefreshTimestamp" -> {
        temporaryData.refreshTimestamp = reader.nextLong()
      }
      "UserClient" -> {
        val userClient = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
        // Metadata is cached before the client is stored. A non-object UserClient makes
        // asJsonObject throw and ends parsing.
        val metadata = userClient.asJsonObject.get("Metadata")
        metadataRepository.cacheElements(metadata)
        saveUserClient(userClient)
      }
      "EntityStore" -> {
        reader.beginObject()
        // saveEntities must read every member so that endObject finds the closing brace.
        offlineEntityRepository.saveEntities(reader)
        reader.endObject()
      }
      else -> {
        Timber.w("Unknown property in offline payload: %s", name)
        // Unknown properties are skipped whole, so parsing can go on past them.
        reader.skipValue()
      }
    }
  }

  /**
   * Processes and stores the incoming response body, updating the sync status, the cache times,
   * the shared scripts and the attachments
   */
  fun processResponseBody(
    responseBody: ResponseBody,
    isUserInitiated: Boolean,
    refreshCacheJobAction: Action
  ): Completable {
    return Completable.fromAction {
      // The status is set and old download entities are cleared before parsing starts.
      offlineSyncStatusTracker.setStatus(OfflineSyncStatus.SyncProgress.Processing(isSyncUserInitiated = isUserInitiated))
      offlineEntityRepository.clearOfflineDownloadEntities()

      // Exceptions are caught, so the returned Completable completes even when processing fails.
      try {
        val data = parseResponseBody(responseBody)
        // Unlike the incremental path, the result id is stored even when it is empty.
        offlinePreferences.setResultId(data.resultId)
        data.sharedScripts?.let { saveScripts(it) }
        offlineCachedDateInfoManager.saveCacheTimes(
          data.expirationDate,
          data.refreshTimestamp)
        // The warning is reset and the refresh job runs only after the new cache times are saved.
        offlineCacheWarningTracker.reset()
        refreshCacheJobAction.run()

        data.attachments?.let {
          // Old attachments are removed before the new list is downloaded.
          offlineAttachmentStorageManager.removeOldAttachments(it).onErrorComplete()
            .doOnSubscribe { disposable -> offlineDownloadCanceler.add(disposable) }
            .blockingSubscribe()
          saveAttachments(data.attachments)
            .onErrorComplete()
            .doOnSubscribe { disposable -> offlineDownloadCanceler.add(disposable) }
            .blockingSubscribe()
        }
      } catch (e: Exception) {
        Timber.d("caught exception in handleResponseBody")
        Timber.e(e)
      }
    }
  }

  /**
   * Accepts the response body from an HTTP call and loop through all of the JSON tokens in
   * the payload to create an {@link OfflineRepository#OfflineTemporaryData} object
   * to hold all of the information held in the JSON.
   */
  fun parseResponseBody(
    responseBody: ResponseBody
  ): OfflineRepository.OfflineTemporaryData {
    // The reader is nullable so that the finally block closes it only if it was created.
    var reader: JsonReader? = null
    val temporaryData = OfflineRepository.OfflineTemporaryData()

    try {
      reader = JsonReader(InputStreamReader(responseBody.byteStream(), StandardCharsets.UTF_8))
      // Array and object brackets are consumed as they come, so every name at any depth is sent to
      // handleJsonItem.
      while (true) {
        when (reader.peek()) {
          JsonToken.BEGIN_ARRAY -> reader.beginArray()
          JsonToken.END_ARRAY -> reader.endArray()
          JsonToken.BEGIN_OBJECT -> reader.beginObject()
          JsonToken.END_OBJECT -> reader.endObject()
          JsonToken.NAME -> {
            val name = reader.nextName()
            handleJsonItem(name, reader, temporaryData)
          }
          JsonToken.NULL -> reader.nextNull()
          JsonToken.END_DOCUMENT -> break
          else -> Timber.d("Unknown JsonToken when parsing response!")
        }
      }
    } catch (e: DatabaseInitializationException) {
      // Other exceptions are only logged. Either way the data read so far is returned.
      offlineSyncStatusTracker.recordError(e)
    } catch (e: Exception) {
      Timber.d("Exception parsing payload")
      Timber.e(e)
    } finally {
      try {
        reader?.close()
      } catch (e: IOException) {
        Timber.d("IOException thrown when trying to close offline reader")
      }
    }
    return temporaryData
  }

  /**
   * Reads each named entry from a JSON reader and passes it, wrapped in a JsonObject, to
   * {@link OfflineDocumentCache#updateDocument(JsonObject)}
   */
  fun saveDocumentEntries(
    reader: JsonReader,
    gson: Gson = this.gson
  ) {
    // Each member is wrapped on its own, e.g. "a": {...} becomes {"a": {...}}.
    reader.beginObject()
    while (reader.hasNext()) {
      val name = reader.nextName()
      val content = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
      val document = JsonObject()
      document.add(name, content)
      offlinePayloadDocumentProcessor.updateDocument(document)
    }
    reader.endObject()
  }

  /**
   * Reads a single JSON element from the reader and passes it to
   * {@link OfflineDocumentCache#deleteDocument(JsonElement)}
   */
  fun saveDocumentEntry(
    reader: JsonReader,
    gson: Gson = this.gson
  ) {
    // The whole value is read in one call and passed on as a single element.
    val documentName = gson.fromJson<JsonElement>(reader, JsonElement::class.java)
    offlinePayloadDocumentProcessor.deleteDocument(documentName)
  }

  /**
   * Stores an offline ALP feed within the offline database
   */
  fun saveAlpFeed(
    alpId: String,
    alpFeed: JsonElement
  ) {
    // The feed is stored as JSON text with the flag set to true.
    offlineDatabase.offlineDao().insertAlpFeed(OfflineAlpFeed(alpId, alpFeed.toString(), true))
  }

  /**
   * Passes a list of attachments to {@link AttachmentCache#downloadAll(List)}
   */
  fun saveAttachments(attachments: List<AttachmentActivityModel>): Observable<Pair<Int, Int>> {
    Timber.d("Saving %d offline attachments", attachments.size)
    return offlineAttachmentStorageManager.downloadAll(attachments)
  }

  /**
   * Handles a document response to parse it for information then sends it to be stored and
   * updates the status of the sync mechanism accordingly
   */
  fun processDocumentResponse(
    documentNetworkModel: ResponseBody,
    isUserInitiated: Boolean,
    refreshCacheJobAction: Action
  ): Completable {
    return processResponseBody(documentNetworkModel, isUserInitiated, refreshCacheJobAction)
      .doOnComplete { offlineSyncStatusTracker.setStatus(OfflineSyncStatus.SyncProgress.Processing(isUserInitiated)) }
      .andThen(offlineAttachmentStorageManager.cleanupUnreferenced())
      .doOnSubscribe { disposable -> offlineDownloadCanceler.add(disposable) }
  }

  /**
   * A null list does nothing.
   */
  fun saveScripts(scripts: List<String>?) {
    if (scripts == null) {
      return
    }

    Timber.d("Saving %d offline scripts", scripts.size)
    offlineScriptStorageManager.storeScripts(scripts).blockingAwait()
  }

  fun saveUserClient(userClient: JsonElement?) {
    if (userClient == null) {
      throw IOException("Null user client!")
    }
    // The client is stored as JSON text with id 0.
    offlineDatabase.offlineDao().insertUserClient(OfflineUserClient(0, userClient.toString(), true))
  }

  // Item sections are only stored while the environment is not offline
  private fun saveItemSection(jsonElement: JsonElement, name: String) {
    // Item sections are skipped while the environment is offline.
    if (offlineModeController.isOffline()) {
      return
    }
    offlineDatabase.offlineDao().insertItemSection(OfflineItemSection(name, jsonElement.toString()))
  }
}
