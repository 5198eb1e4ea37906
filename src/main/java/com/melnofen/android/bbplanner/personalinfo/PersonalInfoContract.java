/*
 * Declares no members, so it adds no methods to any implementer.
 */
package com.melnofen.android.bbplanner.personalinfo;

public interface PersonalInfoContract
{
}
