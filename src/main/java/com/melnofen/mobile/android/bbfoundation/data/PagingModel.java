/*
 * Holds paging metadata as public fields with plain getters and setters: a total count, a page
 * limit, an offset and a next-page string. Nothing is checked or derived, so callers must keep the
 * values consistent themselves.
 */
package com.melnofen.mobile.android.bbfoundation.data;

public class PagingModel {
    public int count;
    public int limit;
    public int offset;
    public String nextPage;

    public int getCount() {
        return count;
    }

    public int getLimit() {
        return limit;
    }

    public String getNextPage() {
        return nextPage;
    }

    public int getOffset() {
        return offset;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
