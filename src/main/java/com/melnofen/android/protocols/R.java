package com.melnofen.android.protocols;

public final class R {
}
