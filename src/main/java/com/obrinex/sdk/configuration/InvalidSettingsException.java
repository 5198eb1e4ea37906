/*
 * A checked exception for settings errors whose toString returns only the message passed in,
 * without the class name.
 */
package com.obrinex.sdk.configuration;

public class InvalidSettingsException  extends Exception {

	private static final long serialVersionUID = 1L;
	private String message = "";
	
    public InvalidSettingsException(String msg) {
    	super(msg);
    	message = msg;
    }
	
	@Override
	public String toString(){
		return message;
	}
}
