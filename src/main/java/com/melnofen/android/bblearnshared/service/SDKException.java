package com.melnofen.android.bblearnshared.service;

/**
 * This is the common exception for SDK, all exception in SDK should be 
 * wrapped in this SDKException.
 */
public class SDKException extends Exception{
	private int code;
	
	public SDKException(int code, Throwable throwable){
		super(throwable);
		this.code=code;
	}
	
	/**
	 * With no cause, the message is fixed generic text and the code is the only detail.
	 */
	public SDKException(int code){
		super("Some unknown exception happened in SDK.");
		this.code=code;
	}
	
	public int getCode(){
		return code;
	}
}
