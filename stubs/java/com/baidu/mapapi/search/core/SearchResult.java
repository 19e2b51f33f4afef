/* Stand-in for the Baidu Search SDK (native SDK and vendor server, not served here): the base of every search result, with its error code. */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        SEARCH_OPTION_ERROR,
        NETWORK_ERROR
    }
}
