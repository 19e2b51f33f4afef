// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: a cache that keeps the
// entries whose key was made by getKeyOfKeep for good, and the others in least-recently-used order up to
// a maximum count.
package com.jess.arms.integration.cache;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class IntelligentCache<V> implements Cache<String, V> {
    public static final String KEY_KEEP = "Keep=";

    private final Map<String, V> kept = new HashMap<>();
    private final LinkedHashMap<String, V> lru;

    public IntelligentCache(final int maxSize) {
        this.lru = new LinkedHashMap<String, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    /** The key under which a value is kept for good (never evicted). */
    public static String getKeyOfKeep(String key) {
        return KEY_KEEP + key;
    }

    private static boolean isKept(String key) {
        return key != null && key.startsWith(KEY_KEEP);
    }

    @Override
    public synchronized int size() {
        return kept.size() + lru.size();
    }

    @Nullable
    @Override
    public synchronized V get(String key) {
        return isKept(key) ? kept.get(key) : lru.get(key);
    }

    @Nullable
    @Override
    public synchronized V put(String key, V value) {
        return isKept(key) ? kept.put(key, value) : lru.put(key, value);
    }

    @Nullable
    @Override
    public synchronized V remove(String key) {
        return isKept(key) ? kept.remove(key) : lru.remove(key);
    }

    @Override
    public synchronized boolean containsKey(String key) {
        return isKept(key) ? kept.containsKey(key) : lru.containsKey(key);
    }

    @Override
    public synchronized Set<String> keySet() {
        Set<String> keys = new HashSet<>(kept.keySet());
        keys.addAll(lru.keySet());
        return keys;
    }

    @Override
    public synchronized void clear() {
        kept.clear();
        lru.clear();
    }
}
