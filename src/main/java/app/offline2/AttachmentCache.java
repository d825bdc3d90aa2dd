/*
 * Keeps a local copy of attachment files for offline use: a database table maps each attachment
 * URL to a stored file name and content type, and a FileVault holds the bytes under keys built
 * from storageDir and that name. download starts one transfer and hands its result to an
 * AttachmentDownloadCallback, which saves the row on success and deletes the file on error;
 * downloadAll runs these one after another and reports progress. Rows and files are pruned
 * separately: removeOldAttachments deletes rows whose URL is no longer current, and
 * cleanupUnreferenced deletes files whose encrypted name matches no name left in the database.
 */
package app.offline2;

import androidx.core.util.Pair;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

import app.accessibility4.UserRepository;
import app.attachments.AttachmentEntry;
import app.servicenow.RestClient;
import app.storage.FileVault;
import app.storage.Namespace;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AttachmentCache {

  /**
   * Each per-attachment subscription made by downloadAll is added here through doOnSubscribe, so
   * whoever holds this registry can dispose of it.
   */
  private final DisposableRegistry fetcher;
  /**
   * Package-private, like fileStore and storageDir, because AttachmentDownloadCallback reads these
   * directly to save the row or delete the file.
   */
  final com.zennetec.sdk.offline.db.OfflineDao database;
  private final RestClient downloader;
  /**
   * Used for two separate jobs here: generating each new attachment file name and comparing an
   * expected size with a stored length.
   */
  private final UserRepository sizeMatcher;
  final FileVault fileStore;
  /**
   * Directory part of every FileVault key built with Namespace.buildKey, and the folder that
   * storageUsed and removeUnreferenced look at.
   */
  final String storageDir;

  public AttachmentCache(com.zennetec.sdk.offline.db.OfflineDao databaseProvider,
      RestClient downloaderProvider, UserRepository sizeMatcherProvider,
      FileVault fileStoreProvider, String storageDir, DisposableRegistry fetcher) {
    this.database = databaseProvider;
    this.downloader = downloaderProvider;
    this.sizeMatcher = sizeMatcherProvider;
    this.fileStore = fileStoreProvider;
    this.storageDir = storageDir;
    this.fetcher = fetcher;
  }

  /**
   * fromAction defers the work, so the directory scan and deletions run only on subscription, on
   * the subscriber's thread.
   */
  public Completable cleanupUnreferenced() {
    return Completable.fromAction(this::removeUnreferenced);
  }

  public Completable removeOldAttachments(List<AttachmentActivityModel> currentModels) {
    timber.log.Timber.d("Removing old attachments");
    // Current URLs are de-duplicated, collected into one list and paired with the stored URL list;
    // subtractList leaves the stored ones to drop, and each goes to removeOldAttachment. An empty
    // currentModels makes every stored URL a candidate.
    return Flowable.fromIterable(currentModels)
        .distinct(AttachmentCache::urlForStore)
        .map(AttachmentCache::urlForPurge)
        .toList()
        .zipWith(database.getAttachmentUrls(), AttachmentCache::subtractList)
        .flattenAsFlowable(AttachmentCache::asIterable)
        .flatMapCompletable(this::removeOldAttachment);
  }

  public void clearStorage() {
    fileStore.wipe();
  }

  /**
   * Fails at once with MissingModelException on null; otherwise nothing starts until subscription,
   * when downloadTo begins the transfer and the callback ends the Completable.
   */
  public Completable download(final AttachmentActivityModel activity) {
    if (activity == null) {
      return Completable.error(new OfflineRepository.MissingModelException());
    }
    // A fresh name is generated on each call, before subscription, so two downloads of the same
    // URL write to two different keys.
    final String name = attachmentKeyPrefix();
    return Completable.create(emitter -> downloadTo(activity, name, emitter));
  }

  /**
   * Emits one (done, total) pair after each attachment finishes, whether it succeeded or failed.
   * Example: five models, of which three distinct URLs pass needsDownload, emit (1,3), (2,3),
   * (3,3); with none downloadable it completes without emitting.
   */
  public Observable<Pair<Integer, Integer>> downloadAll(List<AttachmentActivityModel> attachments) {
    // Runs right away on the calling thread, blocking on the database and file checks; the io
    // scheduler below does not cover this step.
    final List<AttachmentActivityModel> downloadable = filterDownloadable(attachments);
    final Observable<Integer> sizes = Observable.range(1, downloadable.size());
    final Observable<Pair<Integer, Integer>> progress = sizes.map(count -> pairWithCount(downloadable, count));
    // zipWith pairs the k-th model with the k-th count, and ensureDownloaded blocks on each
    // download in turn, so downloads run one at a time in list order.
    return Observable.fromIterable(downloadable)
        .zipWith(progress, Pair::new)
        .map(this::ensureDownloaded)
        .subscribeOn(Schedulers.io());
  }

  public String attachmentKeyPrefix() {
    return sizeMatcher.generateFileName("offline_attachments_");
  }

  /**
   * Returns the stored file name, not a full path, and only when both the database row and the
   * vault entry exist; otherwise null.
   */
  public String localPathFor(String attachmentId) {
    String fileName = database.getFileName(attachmentId);
    if (fileName != null) {
      if (fileStore.hasKey(Namespace.buildKey(storageDir, fileName))) {
        return fileName;
      }
    }
    return null;
  }

  public long storageUsed() {
    return fileStore.getSpaceSize(Namespace.Offline.toString(), storageDir);
  }

  /**
   * The stream is opened here and never closed here, so the caller must close it. Null comes back
   * when there is no row, no file, or any exception, including a failure to open the file.
   */
  public MimeStreamInfo openStream(String attachmentId) {
    try {
      AttachmentEntry entry = database.getAttachment(attachmentId);
      if (entry != null) {
        String key = entry.getFileName();
        if (fileStore.hasKey(Namespace.buildKey(storageDir, key))) {
          File file = fileStore.getFile(Namespace.buildKey(storageDir, key));
          return new MimeStreamInfo(new FileInputStream(file), entry.getContentType());
        }
      }
    } catch (Exception e) {
      return null;
    }
    return null;
  }

  /**
   * Each database file name goes through fileStore.encryptName before it is compared with the
   * names listFiles returns; every listed file outside that set is deleted, so an empty database
   * empties the directory.
   */
  private void removeUnreferenced() throws Throwable {
    timber.log.Timber.d("Removing unreferenced attachments");

    final List<String> keep = database.getAttachmentFileNames();

    final Set<String> fileNames = new HashSet<>();
    for (String s : keep) {
      fileNames.add(fileStore.encryptName(s));
    }

    final File[] toDelete = fileStore.listFiles(Namespace.Offline.toString(), storageDir);
    if (toDelete.length == 0) {
      return;
    }

    for (File f : toDelete) {
      if (!fileNames.contains(f.getName())) {
        timber.log.Timber.d("Removing unreferenced attachment %s", f.getName());
        f.delete();
      }
    }
  }

  /**
   * An attachment needs downloading only when it is not already stored at a matching size and
   * isInStorageDir accepts its full URL; the database lookup is keyed by that URL.
   */
  private boolean needsDownload(final AttachmentActivityModel attachment) {
    final String path = database.getFileName(urlOf(attachment));
    return !isAlreadyDownloaded(attachment, path) && isInStorageDir(attachment);
  }

  private static String urlOf(final AttachmentActivityModel model) { return model.getUrl().getFullUrl(); }

  private static String urlForStore(final AttachmentActivityModel model) {
    return model.getUrl().getFullUrl();
  }

  private static String urlForPurge(final AttachmentActivityModel model) {
    return model.getUrl().getFullUrl();
  }

  // Stored URLs that are no longer among the current ones.
  private static List<String> subtractList(final List<String> current, final List<String> since) {
    // Example: current [a, b] and stored [a, b, c, c] give [c, c]; removeAll drops every copy of a
    // current URL but keeps repeats among the rest.
    final List<String> out = new ArrayList<>(since);
    out.removeAll(current);
    return out;
  }

  private static Iterable<String> asIterable(final List<String> source) { return source; }

  /**
   * The only call here is database.deleteAttachment, and it runs while flatMapCompletable maps the
   * URL; the returned Completable is already complete and just marks that URL as handled.
   */
  private CompletableSource removeOldAttachment(final String url) {
    timber.log.Timber.d("Removing old attachment %s", url);
    database.deleteAttachment(url);
    return Completable.complete();
  }

  private boolean isInStorageDir(final AttachmentActivityModel model) {
    return model.getUrl().getFullUrl().startsWith(storageDir);
  }

  /**
   * Counts as stored only when a name exists, the vault has the key, the length is above zero and
   * sizesMatch accepts it. A zero-length or mismatched file is downloaded again, and a
   * FileNotFoundException between the key check and the length read is logged and treated as
   * missing.
   */
  private boolean isAlreadyDownloaded(final AttachmentActivityModel model,
      final String filename) {
    if (filename == null) {
      return false;
    }
    if (fileStore.hasKey(Namespace.buildKey(storageDir, filename))) {
      long fileLength = 0;
      try {
        fileLength = fileStore.getEntryLength(Namespace.buildKey(storageDir, filename));
      } catch (FileNotFoundException e) {
        timber.log.Timber.e(e);
        return false;
      }
      if (fileLength > 0 && sizeMatcher.sizesMatch(model.getFileSize(), fileLength)) {
        timber.log.Timber.d("Already have %s, not downloading again", model.getUrl().getFullUrl());
        return true;
      }
    }
    return false;
  }

  private void downloadTo(AttachmentActivityModel model, String attachmentFileName, CompletableEmitter emitter) throws Throwable {
    // The callback gets the same generated name that forms the target key, so on success it
    // records the name the bytes went to, and on error it deletes that same key.
    downloader.download(false, model.getUrl(), new AttachmentDownloadCallback(this, model, attachmentFileName, emitter), Namespace.buildKey(storageDir, attachmentFileName));
  }

  /**
   * Duplicate URLs are dropped before needsDownload runs, so the first model for each URL decides;
   * blockingGet makes the whole filter synchronous.
   */
  private List<AttachmentActivityModel> filterDownloadable(final List<AttachmentActivityModel> attachmentModels) {
    return Flowable.fromIterable(attachmentModels)
        .distinct(AttachmentCache::urlOf)
        .filter(this::needsDownload)
        .toList()
        .blockingGet();
  }

  /**
   * count is the 1-based position; the total is the size of the filtered list, not of the list
   * passed to downloadAll.
   */
  private static Pair<Integer, Integer> pairWithCount(final List<AttachmentActivityModel> models, final Integer count) {
    return new Pair<>(count, models.size());
  }

  // Downloads the attachment synchronously and passes on its progress pair.
  private Pair<Integer, Integer> ensureDownloaded(final Pair<AttachmentActivityModel, Pair<Integer, Integer>> result) throws Throwable {
    // onErrorComplete turns a failed download into completion, so one failure does not end
    // downloadAll; doOnSubscribe registers the subscription with fetcher before blockingAwait
    // holds this io thread.
    download(result.first).onErrorComplete().doOnSubscribe(fetcher::add).blockingAwait();
    return result.second;
  }
}
