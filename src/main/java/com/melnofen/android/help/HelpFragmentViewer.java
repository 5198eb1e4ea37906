package com.melnofen.android.help;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragmentViewer;

/**
 * The help page: told when the help URLs are known or could not be loaded.
 */
public interface HelpFragmentViewer extends ComponentFragmentViewer {

    void onUrlLoaded();

    void onLoadError(Throwable e);
}
