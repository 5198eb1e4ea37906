/*
 * Holds one certificate row in a degree pathway: a label, a credit count, a degree type, and first
 * and last position flags. getId and setId are redirected to certificateId, so the inherited mId
 * field is never written through them.
 */
package com.melnofen.android.bbaptprograms.data.overview;

import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum;

public class AptOverviewItemDataPathWay$AptOverviewItemDataPathWayCertificate extends AptOverviewItemDataBase{
    private  String certificateId;
    private  String label;
    private  double credits;
    private  BbAptConstantEnum.BbProgramDegreeType degreeType;
    /**
     * first and last are set by the caller and are separate from the base lastItem flag; nothing
     * here keeps them in step with the row's place in a list.
     */
    private  boolean last;
    private  boolean first;
    public AptOverviewItemDataPathWay$AptOverviewItemDataPathWayCertificate(AptOverviewItemDataBase$AptProgramsProgramOverviewItemType type) {
        super(type);
    }

    @Override
    public String getId() {
        return certificateId;
    }

    @Override
    public void setId(String id){
        certificateId = id;
    }

    public BbAptConstantEnum.BbProgramDegreeType getBbProgramsDegreeType() {
        return degreeType;
    }

    public void setBbProgramsDegreeType(BbAptConstantEnum.BbProgramDegreeType degreeType) {
        this.degreeType = degreeType;
    }

    public double getCredits() {
        return credits;
    }

    public void setCredits(double credits) {
        this.credits = credits;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
