/*
 * Holds one question category and its ordered option list, to which options are appended one at a
 * time.
 */
package com.melnofen.android.bbplanner.personalinfo.data;

import com.melnofen.android.bbplanner.data.BaseOptionData;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoData {

    private PersonalInfoData$DataType dataType;
    private List<BaseOptionData> swipeDatas;

    public PersonalInfoData(PersonalInfoData$DataType dataType) {
        this.dataType = dataType;
        swipeDatas = new ArrayList<>();
    }

    public PersonalInfoData$DataType getDataType() {
        return dataType;
    }

    public void addSwipeData(BaseOptionData data) {
        swipeDatas.add(data);
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes are seen by every reader,
     * including the adapter count.
     */
    public List<BaseOptionData> getSwipeDatas() {
        return swipeDatas;
    }

}
