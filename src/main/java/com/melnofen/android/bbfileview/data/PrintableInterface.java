package com.melnofen.android.bbfileview.data;

/**
 * A document view that can tell whether it can be printed and print itself.
 */
public interface PrintableInterface {

    boolean isPrintable();

    void printDocument();
}
