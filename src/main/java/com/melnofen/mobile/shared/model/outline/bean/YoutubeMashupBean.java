/*
 * Converts a native YoutubeMashup to and from a bean that carries only the shared outline fields.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.YoutubeMashup;

public class YoutubeMashupBean extends CourseOutlineObjectBean {

    public YoutubeMashupBean() {
        super();
    }

    public YoutubeMashupBean(YoutubeMashup youtubeMashup) {
        super(youtubeMashup);

        if (youtubeMashup != null) {
            boolean isNull = youtubeMashup.isNull();
        }
    }

    @Override
    public YoutubeMashup toNativeObject() {
        YoutubeMashup youtubeMashup = new YoutubeMashup();

        this.convertToNativeObject(youtubeMashup);

        return youtubeMashup;
    }

    /**
     * Fills a supplied mashup with the superclass fields; toNativeObject calls it on a newly
     * created instance.
     */
    public void convertToNativeObject(YoutubeMashup youtubeMashup) {
        super.convertToNativeObject(youtubeMashup);
    }
}
