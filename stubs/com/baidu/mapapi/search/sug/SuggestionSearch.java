// Stands in for the Baidu map SDK's SuggestionSearch (com.baidu.mapapi.search.sug, not served by Maven Central): the app only releases it, so it holds nothing to release.
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {
    public void destroy() {
    }
}
