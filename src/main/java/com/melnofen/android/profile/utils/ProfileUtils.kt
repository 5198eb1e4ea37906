/*
 * Stateless helpers for profile screens: password and length checks, URL and email checks that
 * also accept an empty string, scans that pick the row closing a section,
 * timestamp-to-display-date conversion and a character-countdown message. getVisibilityStatus
 * turns a visibility flag, an editable flag and item text into View.VISIBLE or View.GONE.
 * getVisibilityMatrix applies it per index, and getLastItemBasedOnVisibility finds the last shown
 * row in such an array.
 */
package com.melnofen.android.profile.utils

import android.content.Context
import android.text.InputType
import android.view.View

import androidx.core.util.PatternsCompat

import com.melnofen.android.profile.R
import com.melnofen.android.profile.view.BbProfileSectionTextItemView
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbfoundation.util.StringUtil
import com.melnofen.mobile.android.bbkit.view.BbKitEditText

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ProfileUtils {

    /**
     * The Z is quoted, so it is matched as literal text and the time is read in the formatter's
     * default time zone.
     */
    const val SERVER_TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val DATE_DISPLAY_FORMAT_MM_DD_YYYY = "MM/dd/yyyy"
    const val DATE_DISPLAY_FORMAT_MMM_DD_YYYY = "MMM dd, yyyy"

    /**
     * Wrapping the class in .* means one matching character anywhere is enough, so "abc1" passes
     * the lower-case and digit checks.
     */
    fun doesPasswordContainLowerCase(password: String): Boolean {
        return password.matches(".*[a-z].*".toRegex())
    }

    fun doesPasswordContainUpperCase(password: String): Boolean {
        return password.matches(".*[A-Z].*".toRegex())
    }

    fun doesPasswordContainDigit(password: String): Boolean {
        return password.matches(".*[0-9].*".toRegex())
    }

    fun doesPasswordContainSpecialChar(password: String): Boolean {
        // Only the listed punctuation counts; a space or a backslash does not.
        return password.matches(".*[~!@#$%^&*_\\-+=`|(){}\\[\\]:;\"<>,.?/'].*".toRegex())
    }

    /**
     * Both bounds are inclusive; if minLength exceeds maxLength, every password fails.
     */
    fun isPasswordLengthValid(password: String, minLength: Int, maxLength: Int): Boolean {
        return password.length in minLength..maxLength
    }

    /**
     *
     * @param minLength is minimum length for validation. By default minimum length is 0.
     * @param maxLength is maximum length for validation. By default maximum length is 100.
     * @param inputString String that needs to be validated.
     * @return true if the specific string with specific min and max length.
     */
    fun isLengthValid(inputString: String, minLength: Int = 0, maxLength: Int = 100): Boolean {
        // Length is taken after trimming, so "  ab " counts as 2.
        return inputString.trim().length in minLength..maxLength
    }

    fun isUrlValid(inputUrl: String): Boolean {
        // An empty string is also accepted.
        return PatternsCompat.WEB_URL.matcher(inputUrl).matches() || inputUrl.length == 0
    }

    fun isEmailValid(inputEmail: String): Boolean {
        // An empty string is also accepted.
        return PatternsCompat.EMAIL_ADDRESS.matcher(inputEmail).matches() || inputEmail.length == 0
    }

    /**
     *
     * @param context is not used.
     * @return always true; editing is enabled.
     */
    fun isEditable(context: Context): Boolean {
        return true
    }

    /**
     * Returns the last index when its flag is false; otherwise it returns the nearest earlier
     * false index, or the last index if there is none. For example, [false, true, true] gives 0
     * and [true, true] gives 1. An empty array throws.
     */
    fun getLastItem(itemList: Array<Boolean>): Int {
        var i = itemList.size - 1
        if (itemList[i]) {
            for (j in i - 1 downTo 0) {
                 if (!itemList[j]) {
                     i = j
                     break
                 }
            }
        }
        return i
    }

    /**
     * Works like getLastItem, but an earlier index also needs non-empty text in items, so flags
     * [false, false, true] with texts ["a", "", "c"] give 0.
     */
    fun getLastDisplayedItem(itemList: Array<Boolean>, items: Array<String>): Int {
        var i = itemList.size - 1
        if (itemList[i]) {
            for (j in i - 1 downTo 0) {
                if (!itemList[j] && !items[j].isNullOrEmpty()) {
                     i = j
                     break
                }
            }
        }
        return i
    }

    /**
     * Only a trailing GONE starts the search, which stops at the nearest VISIBLE, so [VISIBLE,
     * VISIBLE, GONE] gives 1; a trailing INVISIBLE is returned as is.
     */
    fun getLastItemBasedOnVisibility(itemList: Array<Int>): Int {
        var i = itemList.size - 1
        if (itemList[i] == View.GONE) {
            for (j in i-1 downTo 0) {
                if (itemList[j] == View.VISIBLE) {
                    i = j
                    break
                }
            }
        }
        return i
    }

    fun getLastItem(itemList: Array<Boolean>, items: Array<String>): Int {
        var i = itemList.size - 1
        if (itemList[i]) {
            for (j in i - 1 downTo 0) {
                if (!itemList[j] && !items[j].isNullOrEmpty()) {
                    i = j
                    break
                }
            }
        }
        return i
    }

    fun disableEditText(editText: BbKitEditText, shouldRemoveBackground: Boolean = false) {
        editText.apply {
            // Removing the key listener and setting TYPE_NULL stop keyboard input, while
            // isClickable stays true so click listeners still fire.
            isFocusable = false
            isClickable = true
            isCursorVisible = false
            keyListener = null
            inputType = InputType.TYPE_NULL
            if (shouldRemoveBackground) {
                background = null
            }
        }
    }

    fun lengthTracker(
        inputString: String,
        countDownStart: Int,
        minLength: Int = 1,
        maxLength: Int = 100
    ): Int? {
        val inputLength = inputString.length
        val remainingCount = maxLength - inputLength

        // Returns null (no counter) for empty text or for a length from minLength up to
        // countDownStart - 1; otherwise returns maxLength minus the length, which goes negative
        // past the limit. With countDownStart 90 and maxLength 100, length 10 gives null, 95 gives
        // 5 and 105 gives -5.
        return if ((inputLength < countDownStart && inputLength >= minLength) || inputLength == 0) {
            null
        } else {
            remainingCount
        }
    }

    fun fetchErrorString(ctx: Context, remaining: Int): Pair<String, Boolean> {
        val remainingCountAbsValue = Math.abs(remaining)
        val errorMessage: String
        var isNegativeCountDown = true

        // Branches run in order, so exactly 1 and -1 get the singular strings. The Boolean is true
        // while characters remain, 0 included, and false past the limit, so -3 gives the plural
        // "long" string with 3 and false.
        when {
            remaining == 1 -> {
                errorMessage = ctx.getString(
                    R.string.bbprofile_component_one_character_left,
                    remainingCountAbsValue
                )
            }
            remaining == -1 -> {
                errorMessage = ctx.getString(
                    R.string.bbprofile_component_one_character_long,
                    remainingCountAbsValue
                )
                isNegativeCountDown = false
            }
            remaining < 0 -> {
                errorMessage = ctx.getString(
                    R.string.bbprofile_component_more_characters_long,
                    remainingCountAbsValue
                )
                isNegativeCountDown = false
            }
            remaining >= 0 -> errorMessage =
                ctx.getString(R.string.bbprofile_component_more_characters_left, remainingCountAbsValue)
            else -> {
                errorMessage = ""
                isNegativeCountDown = false
            }
        }
        return Pair(errorMessage, isNegativeCountDown)
    }

    fun getDateTimeInSpecifiedPattern(
        dateString: String?,
        dateDisplayFormat: String = DATE_DISPLAY_FORMAT_MM_DD_YYYY
    ): String? {
        val format = SimpleDateFormat(SERVER_TIMESTAMP_FORMAT, Locale.US)
        return try {
            // A null input returns null from inside the try; an unparseable string is logged and
            // also yields null.
            val date: Date = format.parse(dateString ?: return null)
            getStringInSpecifiedDateOrTimeFormat(date, dateDisplayFormat)
        } catch (e: ParseException) {
            Logr.error("ProfileUtils", "Exception caught", e)
            null
        }
    }

    fun getStringInSpecifiedDateOrTimeFormat(
        date: Date?,
        pattern: String?
    ): String? {
        // A new formatter per call means no SimpleDateFormat, which is not thread-safe, is shared.
        // When called from getDateTimeInSpecifiedPattern it formats in the same default zone as
        // the parse, so the day is kept.
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.US)
        return simpleDateFormat.format(date)
    }

    fun isSectionItemsTrue(itemList: Array<Boolean>): Boolean {
        val finalList = mutableListOf<Boolean>()
        for (item in itemList) {
            if (item) {
                finalList.add(item)
            }
        }
        // True only when every element is true; an empty array also gives true.
        return finalList.size == itemList.size
    }

    fun isSectionItemsFalse(itemList: Array<Boolean>): Boolean {
        val finalList = mutableListOf<Boolean>()
        for (item in itemList) {
             if (!item) {
                 finalList.add(item)
             }
        }
        // True only when every element is false; an empty array also gives true.
        return finalList.size == itemList.size
    }

    fun getViewVisibility(isInvisible: Boolean): Int {
        return if (isInvisible) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * return visibility status for each item in items array
     */
    fun getVisibilityMatrix(itemsArray: Array<String>, visibilityArray: Array<Boolean>, editabilityArray: Array<Boolean>): Array<Int> {
        // Sized by visibilityArray, so the other two arrays must be at least as long.
        val matrix = Array(visibilityArray.size) { 0 }
        for (i in 0 until visibilityArray.size) {
            matrix[i] = getVisibilityStatus(itemsArray[i], visibilityArray[i], editabilityArray[i])
        }
        return matrix
    }

    /*
        Returns the status of each item
     */
    fun getVisibilityStatus(
        item: String,
        visibility: Boolean,
        editability: Boolean
    ): Int {
        // Shown only when visibility is false and the row is editable or has text: false, false,
        // "" gives GONE, while false, false, "x" gives VISIBLE.
        return if (!visibility && (editability || !StringUtil.isEmpty(item))) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /*
    * Returns the status of each item
     */
    fun getVisibilityStatus(
        visibilityArray: Array<Boolean>,
        editabilityArray: Array<Boolean>,
        ordinal: Int,
        isBlank: Boolean
    ): Int {
        // Same rule as the per-item overload, with flags read at ordinal and blankness supplied by
        // the caller.
        return if (!visibilityArray[ordinal] && (editabilityArray[ordinal] || !isBlank)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getEditTextItemFromSection(view: BbProfileSectionTextItemView): BbKitEditText {
        return view.binding.profileComponentEditTextItem
    }

    /**
     * False for null, empty or blank text.
     */
    fun isValidString(value: String?): Boolean {
        return !value.isNullOrBlank()
    }
}
