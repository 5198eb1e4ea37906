package com.melnofen.mobile.android.bbfoundation.util.attribute;

import android.content.res.Resources;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.FolderAttribute;

/**
 * Folder attribute utility
 */

public class FolderAttributeUtil {

	/**
	 * Get display text from given folder attribute: how many items it holds and, when it has a due
	 * time today or tomorrow, that it is due then. Return empty string if given attribute or
	 * resources is null.
	 * @param attribute the folder attribute
	 * @param res Resources
	 * @return display text
	 */
	public static String getDisplaySubText(FolderAttribute attribute, Resources res) {
		StringBuilder displayText = new StringBuilder("");
		if (attribute == null || res == null) {
			return displayText.toString();
		}
		Integer itemCount = attribute.getItemCount();
		if (itemCount != null && itemCount > 0) {
			displayText.append(res.getQuantityString(R.plurals.bbfoundation_folder_attribute_util_item, itemCount, itemCount));
		}
		Long dueTime = attribute.getDueTime();
		if (dueTime != null) {
			String dueText = null;
			if (ContentAttributeUtil.isToday(dueTime)) {
				dueText = res.getString(R.string.bbfoundation_folder_attribute_util_due_today);
			} else if (ContentAttributeUtil.isWithinTomorrow(dueTime)) {
				dueText = res.getString(R.string.bbfoundation_folder_attribute_util_due_tomorrow);
			}
			if (dueText != null) {
				if (displayText.length() > 0) {
					displayText.append(res.getString(R.string.bbfoundation_attribute_util_connector));
				}
				displayText.append(dueText);
			}
		}
		return displayText.toString();
	}
}
