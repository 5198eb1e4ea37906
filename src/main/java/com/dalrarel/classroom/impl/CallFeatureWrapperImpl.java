package com.dalrarel.classroom.impl;

/**
 * The native side of CallFeatureWrapper; it declares no methods.
 */
public class CallFeatureWrapperImpl implements CallFeatureWrapper {
}
