/*
 * Holds paging values (offset, limit, count and a nextPage string) as a plain mutable bean with no
 * checks tying them together, so a set such as offset 20, limit 10 and count 5 is stored exactly
 * as given.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.model;

public class PagingModel {

    public int offset;
    public int limit;
    public int count;
    /**
     * nextPage has no default and stays null until set.
     */
    public String nextPage;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }
}
