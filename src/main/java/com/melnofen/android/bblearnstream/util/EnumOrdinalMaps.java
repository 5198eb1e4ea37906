package com.melnofen.android.bblearnstream.util;
