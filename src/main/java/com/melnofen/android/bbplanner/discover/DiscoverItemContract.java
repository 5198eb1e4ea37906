/*
 * Declares an empty class with no fields or methods.
 */
package com.melnofen.android.bbplanner.discover;

public class DiscoverItemContract
{
}
