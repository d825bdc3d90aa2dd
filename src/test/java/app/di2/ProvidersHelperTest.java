/*
 * Feeds a stub EntrySource emitting one key-value entry to ProvidersHelper, then checks that
 * mapKeys yields the key and mapValues yields the value.
 */
package app.di2;

import static org.junit.Assert.assertEquals;

import app.sources.EntrySource;
import io.reactivex.rxjava3.core.Single;
import org.junit.Test;

public class ProvidersHelperTest {

    private final EntrySource source = () -> Single.just(new EntrySource.Entry("lang", "fr"));

    @Test
    public void mapKeysGivesTheKeyAndMapValuesTheValue() {
        assertEquals("lang", ProvidersHelper.mapKeys(source).blockingGet());
        assertEquals("fr", ProvidersHelper.mapValues(source).blockingGet());
    }
}
