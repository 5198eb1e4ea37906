/*
 * Writes RWD trail messages under the single tag "RWD_TRAIL" at debug, info or error level. All
 * levels share one line format. For example, source "Web", event "load" and pairs url to "x" and
 * code to 200 give "src=Web evt=load data={url:x||code:200}".
 */
package com.melnofen.android.bbfileview.util

import com.melnofen.mobile.android.bbfoundation.log.Logr

object RwdLogger {
    fun log(source: String? = null, event: String, data: Map<String, Any?> = emptyMap()) {
        val message = formatLogMessage(source, event, data)
        Logr.debug("RWD_TRAIL", message)
    }

    /**
     * The vararg overloads turn the pairs into a map, so a repeated key keeps only its last value.
     */
    fun log(event: String, vararg pairs: Pair<String, Any?>) {
        log(source = null, event = event, data = pairs.toMap())
    }

    fun log(source: String, event: String, vararg pairs: Pair<String, Any?>) {
        log(source = source, event = event, data = pairs.toMap())
    }

    private fun formatLogMessage(source: String?, event: String, data: Map<String, Any?>): String {
        return buildString {
            // The source part is omitted when the source is null, and the data block is omitted
            // when the map is empty.
            source?.let { append("src=").append(it).append(" ") }
            append("evt=").append(event)

            if (data.isNotEmpty()) {
                append(" data={")
                append(
                    data.entries.joinToString(separator = "||") { (key, value) ->
                        "$key:$value"
                    }
                )
                append("}")
            }
        }
    }

    /**
     * When an error is given, its full stack trace follows the formatted line on a new line, all
     * in one error entry.
     */
    fun exception(source: String? = null, event: String, error: Throwable? = null, data: Map<String, Any?> = emptyMap()) {
        val baseMessage = formatLogMessage(source, event, data)

        val fullMessage = if (error != null) {
            buildString {
                append(baseMessage)
                appendLine()
                append(error.stackTraceToString())
            }
        } else {
            baseMessage
        }
        Logr.error("RWD_TRAIL", fullMessage)
    }

    fun info(source: String? = null, event: String, data: Map<String, Any?> = emptyMap()) {
        val baseMessage = formatLogMessage(source, event, data)
        Logr.info("RWD_TRAIL", baseMessage)
    }
}
