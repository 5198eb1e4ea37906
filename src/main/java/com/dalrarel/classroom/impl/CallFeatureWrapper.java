package com.dalrarel.classroom.impl;

/**
 * Native call-manager calls behind an interface. CallFeature declares no methods, so nothing
 * calls through it yet.
 */
public interface CallFeatureWrapper {
}
