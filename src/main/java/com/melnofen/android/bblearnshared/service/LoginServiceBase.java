/*
 * Joins ServiceBase, typed on LoginServiceCallbackActions, with LoginService without adding
 * members.
 */
package com.melnofen.android.bblearnshared.service;

public abstract class LoginServiceBase extends ServiceBase<LoginServiceCallbackActions> implements LoginService {

}
