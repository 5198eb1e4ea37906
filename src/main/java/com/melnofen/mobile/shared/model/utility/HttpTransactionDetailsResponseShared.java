/*
 * JavaCPP binding for a native std::shared_ptr that holds an HttpTransactionDetailsResponse. get()
 * returns the shared object as a Java wrapper, and the no-argument constructor allocates nothing.
 */
package com.melnofen.mobile.shared.model.utility;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(include = {"shared/model/utility/HttpTransactionDetailsResponse.h"}, link = "BlackboardMobile")
@Name("std::shared_ptr<BBMobileSDK::HttpTransactionDetailsResponse>") 
public class HttpTransactionDetailsResponseShared extends Pointer {

    public HttpTransactionDetailsResponseShared() { }
    
    public native HttpTransactionDetailsResponse get();
}
