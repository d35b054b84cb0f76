// Stand-in for the Handmark pull-to-refresh library's ILoadingLayout: the texts of the header
// (pull from start) and/or footer (pull from end) that PullToRefreshBase shows while pulling or
// refreshing.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

    /** A second line (such as the time of the last refresh) shown under the status text. */
    void setLastUpdatedLabel(CharSequence label);
}
