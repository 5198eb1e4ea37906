package com.melnofen.mobile.android.bbfoundation.util;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.PlainTextTagHandler;

public class HtmlUtil {
	
	/**
	 * Extracts plaintext from rich text with trailing newline characters trimmed by default
	 * 
	 * @param htmlString The {@link String} to convert to plaintext
	 * @return an empty string if <code>htmlString</code> is empty, otherwise the html string converted to plaintext
	 */
	public static String getPlainText(String htmlString, boolean removeLastLineBreak) {
		if (StringUtil.isEmpty(htmlString)) return "";

		CharSequence plainText = Html.fromHtml(htmlString, null, new PlainTextTagHandler());

		if (removeLastLineBreak) {
			int i = plainText.length() - 1;
			while (i >= 0 && plainText.charAt(i) == '\n') {
				i--;
			}
			plainText = plainText.subSequence(0, i + 1);
		}

		String decodedPlainText = plainText.toString();
		// replace the object replacement character, a placeholder for objects (usually images) in spans
		decodedPlainText = decodedPlainText.replace("\uFFFC", "");
		return decodedPlainText;
	}
	
	public static String getPlainText(String htmlString) {
		return getPlainText(htmlString, true);
	}

	public static String getPlainTextWithoutLineSpace(String htmlString) {
	    return getPlainText(htmlString).replaceAll("\\s+", " ");
	}

	@NonNull
	public static String toHtml(@Nullable String text) {
		if(StringUtil.isEmpty(text)) {
			return "";
		}
		return text.replaceAll("\n", "<br />");
	}
}
