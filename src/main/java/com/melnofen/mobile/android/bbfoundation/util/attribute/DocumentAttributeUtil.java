package com.melnofen.mobile.android.bbfoundation.util.attribute;

import android.content.res.Resources;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

/**
 * Document attribute utility
 */

public class DocumentAttributeUtil {

	/**
	 * Get original display text from given document attribute. Return empty string if given attribute or resources is null.
	 * @param attribute the document attribute
	 * @param res Resources
	 * @return display text
	 */
	public static String getDisplaySubText(DocumentAttribute attribute, Resources res) {
		// As for links, only a VIEWED document with a last-viewed time produces text.
		StringBuilder displayText = new StringBuilder("");
		if (attribute != null && res != null && attribute.getDocumentState() != null) {
			switch (attribute.getDocumentState()) {
			case VIEWED:
				if (attribute.getLastViewedAt() != null)
					displayText.append(res.getString(R.string.bbfoundation_attribute_util_viewed,
							ContentAttributeUtil.getDateTimeString(attribute.getLastViewedAt(), res)));
				break;
			default:
			break;
			}
		}
		return displayText.toString();
	}
}
