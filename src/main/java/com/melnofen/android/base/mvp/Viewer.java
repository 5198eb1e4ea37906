package com.melnofen.android.base.mvp;

/**
 * The view side of a presenter: what a {@link Presenter} drives.<br>
 */
public interface Viewer {
}
