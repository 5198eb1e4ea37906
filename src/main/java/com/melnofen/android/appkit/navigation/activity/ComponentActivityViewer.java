package com.melnofen.android.appkit.navigation.activity;

import com.melnofen.android.appkit.navigation.fragment.OnFragmentInteractionListener;
import com.melnofen.android.base.mvp.AbstractViewer;

/**
 * The viewer of a {@link ComponentActivity}; it hosts component fragments.
 */
public interface ComponentActivityViewer extends AbstractViewer, OnFragmentInteractionListener {
}
