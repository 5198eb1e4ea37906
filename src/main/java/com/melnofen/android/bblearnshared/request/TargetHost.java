/*
 * Integer codes naming where a request is sent, with NONE as zero.
 */
package com.melnofen.android.bblearnshared.request;

public class TargetHost { 
	public final static int NONE = 0;
	public final static int MLCS = 200;
	public final static int MLCS_EXTERNAL = 201;
	public final static int LEARN = 202;
	public final static int INTERNAL_STORAGE = 101;
}
