// Stands in for the Baidu map SDK's SuggestionResult (com.baidu.mapapi.search.sug, not served by Maven Central): places whose names complete a typed text.
package com.baidu.mapapi.search.sug;

import java.util.List;

public class SuggestionResult {
    List<SuggestionInfo> suggestions;

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
    }
}
