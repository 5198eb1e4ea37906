/*
 * View contract for the assist screen: drawer menu events plus loading a given assist URL.
 */
package com.melnofen.android.assist.fragment;

import com.melnofen.android.appkit.navigation.controls.DrawerMenuLayout;
import com.melnofen.android.base.mvp.AbstractViewer;

public interface AssistViewViewer extends AbstractViewer, DrawerMenuLayout.OnDrawerMenuEventListener {
    void loadAssistHome(String assistUrl);
}
