/*
 * Tests InstanceCache, which builds one instance per class, even through a private constructor,
 * and returns that instance until remove or clearAll drops it. A constructor that throws yields
 * null and caches nothing, so the next lookup tries again, as the try counter shows.
 */
package com.kf.universal.base.instance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstanceCacheTest {

    /**
     * Its only constructor is private, so the cache has to reach it reflectively.
     */
    static class Hidden {
        private Hidden() {
        }
    }

    static class Failing {
        static int tries;

        Failing() {
            tries++;
            throw new IllegalStateException("boom");
        }
    }

    @Test
    public void oneInstanceThroughPrivateConstructorUntilRemoved() {
        Hidden first = InstanceCache.getInstance(Hidden.class);
        assertSame(first, InstanceCache.getInstance(Hidden.class));
        InstanceCache.remove(Hidden.class);
        Hidden second = InstanceCache.getInstance(Hidden.class);
        assertNotSame(first, second);
        InstanceCache.clearAll();
        assertNotSame(second, InstanceCache.getInstance(Hidden.class));
    }

    @Test
    public void failedConstructionGivesNullAndCachesNothing() {
        Failing.tries = 0;
        assertNull(InstanceCache.getInstance(Failing.class));
        assertNull(InstanceCache.getInstance(Failing.class));
        // Two lookups ran the constructor twice, so the failure was not cached.
        assertEquals(2, Failing.tries);
    }
}
