/*
 * Actions that tag results delivered to profile service callbacks.
 */
package com.melnofen.android.bbstudentshared.service;

public enum ProfileServiceCallbackActions
{
  GET_MY_USER_INFO_LIST,  REFRESH_MY_USER_INFO_LIST,  ACTION_CHANGE_AVATAR;
}
