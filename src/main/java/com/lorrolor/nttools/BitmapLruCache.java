/*
 * Keeps bitmaps by string key in an access-ordered map and tracks their total byte size. Once that
 * total passes an eighth of the VM's maximum heap, it evicts the least recently read or written
 * entries. put and remove adjust the running size. trimToSize runs after each put and walks from
 * the oldest entry.
 */
package com.lorrolor.nttools;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 图片LRU缓存
 */
public class BitmapLruCache {
    /**
     * The true flag makes iteration follow access order, so get moves an entry to the end and
     * trimToSize reaches the stalest first.
     */
    private Map<String, Bitmap> cache = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(
            10, 1.5f, true));
    private long maxSize = 500000; //500KB
    private long currentSize = 0;   //当前使用

    public BitmapLruCache() {
        // Replaces the 500000 default, e.g. a 256 MB heap gives a 32 MB budget.
        long maxMemory = Runtime.getRuntime().maxMemory();
        setMaxSize(maxMemory / 8);
    }

    private void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    public Bitmap get(String id) {
        try {
            if (!cache.containsKey(id)) {
                return null;
            }
            return cache.get(id);
        } catch (Exception ex) {
            return null;
        }
    }

    public void put(String id, Bitmap bitmap) {
        try {
            // Replacing a key first subtracts the old bitmap's size so currentSize does not count
            // both.
            if (cache.containsKey(id)) {
                currentSize -= sizeOf(cache.get(id));
            }
            cache.put(id, bitmap);
            currentSize += sizeOf(bitmap);
            trimToSize();
        } catch (Throwable err) {
            err.printStackTrace();
        }
    }

    private void trimToSize() {
        if (currentSize > maxSize) {
            Iterator<Map.Entry<String, Bitmap>> iterator = cache.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Bitmap> entry = iterator.next();
                currentSize -= sizeOf(entry.getValue());
                iterator.remove();
                // Removal stops as soon as the total fits; a newly added bitmap larger than the
                // whole budget ends up removed as well, since it is last in order.
                if (currentSize <= maxSize)
                    break;
            }
        }
    }


    public void clear() {
        cache.clear();
        currentSize = 0;
    }

    public void remove(String id) {
        // An absent key gives null, which sizeOf counts as 0.
        currentSize -= sizeOf(cache.remove(id));

    }

    private long sizeOf(Bitmap bitmap) {
        if (bitmap == null)
            return 0;
        // Bytes per row times rows, e.g. a 1080x1920 ARGB_8888 bitmap is 4320 * 1920 = 8,294,400
        // bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

}
