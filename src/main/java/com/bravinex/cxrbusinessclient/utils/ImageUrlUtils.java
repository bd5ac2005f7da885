package com.bravinex.cxrbusinessclient.utils;

/**
 * Image URL comparison: two URLs name the same image when they match after normalize.
 */
public class ImageUrlUtils {

    /**
     * Null becomes "". Otherwise the URL is trimmed, its query and fragment (such as an
     * image-processing suffix) are dropped, and the http/https scheme is removed, so that
     * "https://a/b.png?x=1" and "http://a/b.png" normalise alike.
     */
    public static String normalize(String url) {
        if (url == null) {
            return "";
        }
        String s = url.trim();
        int cut = s.length();
        int query = s.indexOf('?');
        int fragment = s.indexOf('#');
        if (query >= 0) {
            cut = query;
        }
        if (fragment >= 0 && fragment < cut) {
            cut = fragment;
        }
        s = s.substring(0, cut);
        if (s.regionMatches(true, 0, "https://", 0, 8)) {
            s = s.substring(8);
        } else if (s.regionMatches(true, 0, "http://", 0, 7)) {
            s = s.substring(7);
        }
        return s;
    }
}
