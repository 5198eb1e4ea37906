package com.melnofen.android.appkit.dataprovider;

/**
 * Passed with the params to a provider method that BaseDataProviderImpl.rest calls.
 */
public interface Callback {
}
