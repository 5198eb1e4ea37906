package com.melnofen.mobile.shared.model.prompt;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::PromptResponse: the answer of the prompt service, with the
 * status fields of SharedBaseResponse.
 */
@Name("PromptResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/prompt/PromptResponse.h"}, link = "BlackboardMobile")
public class PromptResponse extends SharedBaseResponse {
    public PromptResponse() {
        allocate();
    }

    public PromptResponse(int size) {
        allocateArray(size);
    }

    public PromptResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);
}
