// Stands in for the Baidu map SDK's OnGetSuggestionResultListener (com.baidu.mapapi.search.sug, not served by Maven Central).
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
