/*
 * Joins the raw ServiceBase with SharedCredentialService; declares no members of its own.
 */
package com.melnofen.android.bblearnshared.service;

public abstract class SharedCredentialServiceBase extends ServiceBase implements SharedCredentialService {

}
