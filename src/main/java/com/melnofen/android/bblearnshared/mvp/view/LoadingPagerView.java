package com.melnofen.android.bblearnshared.mvp.view;

/**
 * ListPager View
 */
public interface LoadingPagerView<T> extends LoadingView {

    /**
     * After the Data has been changed, this can notify the view to update the listview, adapter etc.
     */
    void notifyListPagerDataChanged(T data);
}
