/*
 * An enum whose constant names, via toString, serve as preference keys and as the preferences file
 * name in ConfigManager.
 */
package com.obrinex.sdk.configuration;

public enum SettingItemNames {
	  SharedPreference_Name,
	  settings_username,
	  settings_password, 
	  settings_roomSession, 
	  settings_obrinex_server, 
	  settings_firstinstall, 
	  settings_keep_alive_interval
}
