package app.sources;

import io.reactivex.rxjava3.core.Single;

/**
 * A source of one key/value entry, read asynchronously; the app module maps it to either string.
 */
public interface EntrySource {

    Single<Entry> entries();

    final class Entry {
        public final String key;
        public final String value;

        public Entry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
