/* Stand-in for the Baidu Search SDK (native SDK and vendor server, not served here): a result kind this stand-in never produces. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
