/*
 * Stores resources in a DefaultCacheProvider and checks what getResourceByAbsolutePath returns
 * afterwards. A combined resource is keyed by its pattern path and lists the files it was built
 * from. Storing a single file with true as the last argument removes every combined resource whose
 * list holds that file, while unrelated entries stay. The second test shows that the first file in
 * the list triggers this as well.
 */
package branobex.web.tags.resourceInclude.cache.provider;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import branobex.web.tags.resourceInclude.cache.Resource;

/**
 * The packed-resource cache: storing a changed file drops the combined
 * resources built from it.
 */
class DefaultCacheProviderTest {

    @Test
    void storingAFileDropsTheCombinedResourcesThatInclude() {
        DefaultCacheProvider cache = new DefaultCacheProvider();
        Resource combined = new Resource("/packed/all.js", "/js/*.js", Arrays.asList("/js/a.js", "/js/b.js"));
        Resource other = new Resource("/packed/c.js", "/lib/c.js");
        cache.store(combined, Locale.ENGLISH, false);
        cache.store(other, Locale.ENGLISH, false);

        Resource changed = new Resource("/packed/b.js", "/js/b.js");
        // b.js is in the combined entry's list, so this store drops that entry and keeps the new
        // b.js entry under its own path.
        cache.store(changed, Locale.ENGLISH, true);

        assertNull(cache.getResourceByAbsolutePath("/js/*.js", Locale.ENGLISH));
        assertSame(changed, cache.getResourceByAbsolutePath("/js/b.js", Locale.ENGLISH));
        // c.js appears in no combined list, so its entry is unchanged.
        assertSame(other, cache.getResourceByAbsolutePath("/lib/c.js", Locale.ENGLISH));
    }

    /** The first file of a combined resource drops it as well. */
    @Test
    void storingTheFirstFileDropsTheCombinedResource() {
        DefaultCacheProvider cache = new DefaultCacheProvider();
        cache.store(new Resource("/packed/all.js", "/js/*.js", Arrays.asList("/js/a.js", "/js/b.js")), Locale.ENGLISH, false);

        // a.js is the first item in the list, and it drops the combined entry just as a later file
        // does.
        cache.store(new Resource("/packed/a.js", "/js/a.js"), Locale.ENGLISH, true);

        assertNull(cache.getResourceByAbsolutePath("/js/*.js", Locale.ENGLISH));
    }
}
