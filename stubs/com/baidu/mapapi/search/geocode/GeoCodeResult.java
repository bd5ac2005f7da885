// Stands in for the Baidu map SDK's GeoCodeResult (com.baidu.mapapi.search.geocode, not served by Maven Central): the answer to an address search.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
