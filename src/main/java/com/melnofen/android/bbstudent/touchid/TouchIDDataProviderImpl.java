/*
 * Concrete subclass of TouchIDDataProvider that adds no members of its own.
 */
package com.melnofen.android.bbstudent.touchid;

import com.melnofen.android.bbtouchid.TouchIDDataProvider;

public class TouchIDDataProviderImpl extends TouchIDDataProvider {
}
