/*
 * Lookup table indexed by DiscussionThreadState ordinal for switching on that enum. COMMENTED maps
 * to 1 and every other state stays 0.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;

public abstract class DiscussionThreadStateSwitchMap {

	public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$DiscussionThreadAttribute$DiscussionThreadState = new int[DiscussionThreadAttribute.DiscussionThreadState.values().length];

	static {
		// NoSuchFieldError is swallowed, so a missing COMMENTED constant at run time leaves the
		// table all zeros instead of failing class initialisation.
		try {
			$SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$DiscussionThreadAttribute$DiscussionThreadState[DiscussionThreadAttribute.DiscussionThreadState.COMMENTED.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
	}
}
