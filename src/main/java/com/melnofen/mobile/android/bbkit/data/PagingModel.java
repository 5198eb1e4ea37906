package com.melnofen.mobile.android.bbkit.data;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * The paging structure: offset, limit, count and next page.
 */

@Getter
@Setter
@NoArgsConstructor
@Accessors(prefix = "m")
public class PagingModel {
    /**
     * Lombok strips the m prefix, so accessors are getOffset(), setOffset() and so on.
     */
    public int mOffset;
    public int mLimit;
    public int mCount;
    public String mNextPage;

}
