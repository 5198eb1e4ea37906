/*
 * Lets a chart view ask its host whether it currently sits on screen.
 */
package com.melnofen.android.bbaptprograms.view;

/**
 * 获取本View是否在屏
 */
public interface AptJobsAndIndustriesBaseView$VisibleHandler {
  boolean isVisibleInScreen();
}
