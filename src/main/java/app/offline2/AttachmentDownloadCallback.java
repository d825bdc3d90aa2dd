/*
 * Receives the outcome of one attachment transfer and settles the Completable that
 * AttachmentCache.download created for it. On success it saves a row that links the attachment
 * URL, the generated file name and the response content type, then completes. If the content type
 * is missing, or the transfer fails, it deletes the file under that name and fails the emitter.
 */
package app.offline2;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

import app.attachments.AttachmentEntry;
import app.rest.RestCallback;
import app.storage.Namespace;

import java.io.FileNotFoundException;
import java.util.Map;

class AttachmentDownloadCallback implements RestCallback<Map<String, String>> {
  final AttachmentCache cache;
  final AttachmentActivityModel model;
  final String fileName;
  final io.reactivex.rxjava3.core.CompletableEmitter emitter;

  AttachmentDownloadCallback(AttachmentCache attachmentCache, AttachmentActivityModel model, String fileName, io.reactivex.rxjava3.core.CompletableEmitter emitter) {
    this.cache = attachmentCache;
    this.model = model;
    this.fileName = fileName;
    this.emitter = emitter;
  }

  @Override
  public void onProgress(int progress) {}

  @Override
  public void onSuccess(Map<String, String> headers) {
    // A null header map or a missing "Content-type" entry goes through onError, so the written
    // file is deleted rather than kept without a row.
    if(null == headers || headers.get("Content-type") == null) {
      onError(new Exception("Null content type; unsure how to handle"));
    } else {
      String contentType = headers.get("Content-type");
      cache.database.saveAttachment(new AttachmentEntry(model.getUrl().getFullUrl(), fileName, contentType));
      timber.log.Timber.d(
          "Finished downloading %s, Content type %s, storing as %s", model.getUrl().getFullUrl(),
          contentType, fileName);
      emitter.onComplete();
    }
  }

  @Override
  public void onError(Exception exception) {
    try {
      cache.fileStore.delete(Namespace.buildKey(cache.storageDir, fileName));
    } catch (FileNotFoundException e) {
      // Nothing to remove
    }
    // Skipped once the subscriber has disposed, because RxJava passes an error from a disposed
    // emitter to its global error handler instead of dropping it.
    if(!emitter.isDisposed()) {
      emitter.onError(exception);
    }
  }
}
