/*
 * Base for query parameters that reduce themselves to a long request code.
 */
package com.melnofen.android.bbstudentshared.service;

public abstract class QueryParameterBase {

    public QueryParameterBase() {
    }

    public abstract long toRequestCode();
}
