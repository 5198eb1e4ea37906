/*
 * Gives Gson the full generic type List<SettingGroup>, so saved JSON parses into a typed list.
 */
package com.melnofen.android.bbdebugsetting.mvp.presenter;

import com.melnofen.android.bbdebugsetting.mvp.model.SettingGroup;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SettingGroupListTypeToken extends TypeToken<List<SettingGroup>> {
    public SettingGroupListTypeToken() {
    }
}
