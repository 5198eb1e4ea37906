package com.melnofen.mobile.android.bbfoundation.util.attribute;

import android.content.res.Resources;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LinkAttribute;

/**
 * Link attribute utility
 */

public class LinkAttributeUtil {

	/**
	 * Get original display text from given link attribute. Return empty string if given attribute or resources is null.
	 * @param attribute the link attribute
	 * @param res Resources
	 * @return display text
	 */
	public static String getDisplaySubText(LinkAttribute attribute, Resources res) {
		// A null attribute or null resources yields an empty string. Only VIEWED with a
		// last-viewed time produces text.
		StringBuilder displayText = new StringBuilder("");
		if (attribute != null && res != null) {
			switch (attribute.getLinkState()) {
			case VIEWED:
				// Without a last-viewed time nothing is appended, so the viewed template is never
				// shown without its date.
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
