package com.melnofen.android.appkit.dataprovider;

/**
 * A component's data source, created and kept by {@link DataProviderManager} for each component
 * id. BaseDataProvider gives the topic and invoke methods.
 */
public interface DataProvider {
}
