/*
 * Mutable record for one program item. It holds a title bean, content text, an int type, program
 * and emphasis ids, an active flag, an optional progress fraction and an optional list of display
 * text. The constructors fix the type, the program and emphasis ids, the active flag and the
 * progress. Title, content, id and display text can change later through setters.
 */
package com.melnofen.android.bbaptprograms.data;

import java.util.List;

public class AptProgramItemData {
    private String id;
    private String programId;
    private String emphasisId;
    private int type;
    private AptProgramItemData$AptProgramTitleBean title;
    private String content;
    private boolean active;
    /**
     * Defaults to -1, so an item built with the six-argument constructor reports no valid
     * progress.
     */
    private double progress = -1;
    private List<CharSequence> dataText;

    public AptProgramItemData(AptProgramItemData$AptProgramTitleBean title, String content, int type, String programId, String emphasisId, boolean active) {
        this.title = title;
        this.content = content;
        this.type = type;
        this.programId = programId;
        this.emphasisId = emphasisId;
        this.active = active;
    }

    public AptProgramItemData(AptProgramItemData$AptProgramTitleBean title, String content, int type, String programId, String emphasisId, boolean active, double progress) {
        this.title = title;
        this.content = content;
        this.type = type;
        this.programId = programId;
        this.emphasisId = emphasisId;
        this.active = active;
        this.progress = progress;
    }

    public List<CharSequence> getDataText() {
        return dataText;
    }

    public void setDataText(List<CharSequence> dataText) {
        this.dataText = dataText;
    }

    public String getProgramId() {
        return programId;
    }

    public String getEmphasisId() {
        return emphasisId;
    }

    public int getType() {
        return type;
    }

    public AptProgramItemData$AptProgramTitleBean getTitle() {
        return title;
    }

    public void setTitle(AptProgramItemData$AptProgramTitleBean title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isActive() {
        return active;
    }

    public double getProgress() {
        return progress;
    }

    /**
     * True only for progress in the closed range 0 to 1. The default -1 gives false, 0.5 and 1.0
     * give true, and 1.2 gives false. NaN also gives false because both comparisons fail.
     */
    public boolean isProgressValid() {
        if (progress >= 0 && progress <= 1){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Neither constructor sets id, so this returns null until setId has been called.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
