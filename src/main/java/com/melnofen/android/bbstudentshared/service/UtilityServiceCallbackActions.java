/*
 * Actions that tag results of feature-list load and refresh requests.
 */
package com.melnofen.android.bbstudentshared.service;

public enum UtilityServiceCallbackActions
{
  GET_FEATURE_LIST,  REFRESH_FEATURE_LIST;
}
