/*
 * Pairs a nullable title with a list of Items that cannot be null.
 */
package com.melnofen.android.bbsettings.streamnotification.model

data class StreamCategoryModel(var title:String?, var items:List<Items>)
