/*
 * A degree-pathway item owning an ordered list of certificate rows. Its sub-item count is the list
 * size, so an empty pathway reports zero rather than the base default of one.
 */
package com.melnofen.android.bbaptprograms.data.overview;

import java.util.ArrayList;

public class AptOverviewItemDataPathWay extends AptOverviewItemDataBase {
    private ArrayList<AptOverviewItemDataPathWay$AptOverviewItemDataPathWayCertificate> certificates = new ArrayList<>();

    public AptOverviewItemDataPathWay(AptOverviewItemDataBase$AptProgramsProgramOverviewItemType type) {
        super(type);
    }

    /**
     * Returns the live list, so additions made through it also change the count.
     */
    public ArrayList<AptOverviewItemDataPathWay$AptOverviewItemDataPathWayCertificate> getCertificates() {
        return certificates;
    }

    public void addCertificate(AptOverviewItemDataPathWay$AptOverviewItemDataPathWayCertificate certificate){
        certificates.add(certificate);
    }

    @Override
    public int getSubItemCount() {
        return certificates.size();
    }
}
