package com.melnofen.android.appkit.dataprovider;

import java.util.HashMap;

/**
 * A message of named values; it serializes to a JSON object of its entries.
 */
public class BaseMessageImpl extends HashMap<String, Object> implements Message {
}
