/*
 * Reads a named asset file as text and parses it with Gson into a list of RwdCallback entries,
 * logging I/O failures and returning null for them.
 */
package com.melnofen.android.fileview

import android.content.Context
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException

@Instrumented
object CallbacksUtil {

    fun readAndTransformJsonFromAssets(context: Context, fileName: String): List<RwdCallback>? {
        return try {
            val callbacksJson = context.assets.open(fileName).bufferedReader().use { it.readText() }
            transformJsonToRwdCallback(callbacksJson)
        } catch (ex: IOException) {
            Logr.debug(ex.message)
            null
        }
    }

    /**
     * Throws when the JSON lacks a callbacks value or it is null; an empty array yields an empty
     * list.
     */
    @Throws(Exception::class)
    fun transformJsonToRwdCallback(response: String): List<RwdCallback>? =
        Gson()
            .fromJson(response, RwdCallbackList::class.java)
            .callbacks ?: throw Exception("No callbacks found in response")
}
