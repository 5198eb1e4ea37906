/*
 * Copies offset, limit, count and next-page values from a native Paging handle into a plain Java
 * bean, and back again through convertToNativeObject or toNativeObject. A null or isNull() source
 * leaves the numbers at zero and nextPage null.
 */
package com.melnofen.mobile.shared.model.utility.bean;

import com.melnofen.mobile.shared.model.utility.Paging;

public class PagingBean{

    public PagingBean() {
    }

    public PagingBean(Paging source) {
        if (null == source || source.isNull()) {
            return;
        }

        this.offset = source.GetOffset();
        this.limit = source.GetLimit();
        this.count = source.GetCount();
        this.nextPage = source.GetNextPage();
    }

    /**
     * The three ints are always written, so a default bean sets offset, limit and count to 0 on
     * the target. nextPage is written only when non-null; otherwise the target keeps its existing
     * value.
     */
    public void convertToNativeObject(Paging tarBean) {
        tarBean.SetOffset(this.getOffset());
        tarBean.SetLimit(this.getLimit());
        tarBean.SetCount(this.getCount());
        if (null != this.getNextPage()) {
            tarBean.SetNextPage(this.getNextPage());
        }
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

    public Paging toNativeObject() {
        Paging tarBean = new Paging();
        convertToNativeObject(tarBean);
        return tarBean;
    }
    
    private int offset;
       
    private int limit;
       
    private int count;
       
    private String nextPage;
}
