package com.melnofen.android.googleanalytics

data class AnalyticsEvent @JvmOverloads constructor(
  private var _eventName:String? = null,
  var contentType: AnalyticsConstants.AnalyticsContentType? = null,
  var itemId:String? = null,
  var customParamMap: HashMap<String, String>? = null
){
  // Reads the stored name with the "bb_android_" prefix added when it is missing
  var eventName: String?
    get() {
      _eventName?.let {
        if (!it.startsWith("bb_android_")) {
          return "bb_android_$it"
        } else {
          return it
        }
      }
      // A null name stays null and never gets the prefix.
      return null
    }
    set(value) {
      // Stored as given, so equals and copy see raw values, and "x" differs from "bb_android_x".
      _eventName = value
    }
}
