package com.melnofen.mobile.shared.model.utility;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Binds the std::shared_ptr that the native callbacks pass by value. get() returns the raw
 * NewRelicTransactionInfo, which is valid only while this shared_ptr lives.
 */
@Platform(include = {"shared/model/utility/NewRelicTransactionInfo.h"}, link = {"BlackboardMobile"})
@Name("std::shared_ptr<BBMobileSDK::NewRelicTransactionInfo>")
public class NewRelicTransactionInfoShared extends Pointer {
    public native NewRelicTransactionInfo get();
}
