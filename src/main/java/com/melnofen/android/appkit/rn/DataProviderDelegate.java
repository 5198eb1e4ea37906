/*
 * Looks up the data provider that belongs to a component id; DataProviderModule casts the result
 * to BaseDataProvider.
 */
package com.melnofen.android.appkit.rn;

import com.melnofen.android.appkit.dataprovider.DataProvider;

/**
 * Get dataProvider by componentId
 */
public interface DataProviderDelegate {
    DataProvider getDataProvider(String componentId);
}
