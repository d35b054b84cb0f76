// Stand-in for the Baidu search SDK's SearchResult: the base of every search answer, carrying its error code.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_KEYWORD
    }

    public ERRORNO error;

    protected SearchResult() {
        this(ERRORNO.RESULT_NOT_FOUND);
    }

    protected SearchResult(ERRORNO error) {
        this.error = error;
    }
}
