/*
 * Binds a native std::shared_ptr to a FavoriteOperationEvent. get returns the raw event that the
 * shared pointer holds.
 */
package com.melnofen.mobile.planner.model.favorite;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(include = "planner/model/favorite/FavoriteOperationEvent.h", link = "BlackboardMobile")
@Name("std::shared_ptr<BBMobileSDK::FavoriteOperationEvent>")
public class FavoriteOperationEventShared extends Pointer {

	public native FavoriteOperationEvent get();
}
