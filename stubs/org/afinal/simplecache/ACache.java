package org.afinal.simplecache;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Small replacement for ACache (org.afinal.simplecache, not served here): a cache of one file a
 * key in a folder of the app's cache directory.
 */
public class ACache {
    private static final Map<String, ACache> instances = new HashMap<>();
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /** The cache in the folder "ACache" of the app's cache directory, one instance a folder. */
    public static ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        synchronized (instances) {
            ACache cache = instances.get(dir.getAbsolutePath());
            if (cache == null) {
                dir.mkdirs();
                cache = new ACache(dir);
                instances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /** Deletes what is cached under key; true when there was something to delete. */
    public boolean remove(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode())).delete();
    }
}
