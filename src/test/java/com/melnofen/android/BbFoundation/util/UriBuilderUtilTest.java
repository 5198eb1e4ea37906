package com.melnofen.android.BbFoundation.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UriBuilderUtilTest {

    @Test
    public void buildUriEncodesValuesAndSkipsEmptyOnes() {
        String uri = UriBuilderUtil.buildUri("https://school.example/learn/api", Arrays.asList(
                new CollectionUtil.Pair<>("q", "a b&c"),
                new CollectionUtil.Pair<>("empty", ""),
                new CollectionUtil.Pair<>("page", "2")));

        assertEquals("https://school.example/learn/api?q=a+b%26c&page=2", uri);
    }
}
