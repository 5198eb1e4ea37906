/*
 * Plain holder for paging values: a next page string plus limit, offset and count. Nothing here
 * links or checks them; a new instance starts at zero for the ints and null for nextPage.
 */
package com.melnofen.android.coursediscussions.data;

public class PagingModel {
    public String nextPage;
    public int limit;
    public int offset;
    public int count;

    public PagingModel() {

    }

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
