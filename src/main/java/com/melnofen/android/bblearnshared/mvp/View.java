package com.melnofen.android.bblearnshared.mvp;

/**
 * Common presenter - view interface
 */
public interface View {
}
