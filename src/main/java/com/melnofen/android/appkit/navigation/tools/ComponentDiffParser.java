/*
 * Compares an old and a new component history position by position and reports where they first
 * diverge. The method getDifferences walks both lists in step and stops at the first pair that
 * fails the name, uri or params match. It packs everything from that position to the end of the
 * new list into a ComponentDiff, together with the position and the id of the old component
 * sitting there. The diff only reads the two input lists; it neither copies nor changes their
 * elements.
 */
package com.melnofen.android.appkit.navigation.tools;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Compares 2 lists of component history, and returns the components of the new list
 * starting from the first one that does not match the old list.
 *
 * Components are matched by their name and uri, or by their params when the uri is null.
 */
public class ComponentDiffParser {

    /**
     * Immutable holder for one comparison: the divergence index, the id of the old component at
     * that index, and the tail of the new list from that index on.
     */
    public static final class ComponentDiff {

        /**
         * Null when the old list was fully matched, so there is no old component at
         * beginningIndex.
         */
        public final String beginningId;

        public final int beginningIndex;

        /**
         * Holds the same component references found in the new list. It is empty when the new list
         * is a matching prefix of the old one.
         */
        public final List<BaseComponentImpl> results;

        public ComponentDiff(List<BaseComponentImpl> results, int beginningIndex, String beginningId) {
            this.results = results;
            this.beginningIndex = beginningIndex;
            this.beginningId = beginningId;
        }

        public String getBeginningIdOfDifference() {
            return beginningId;
        }

        public int getBeginningIndexOfDifference() {
            return beginningIndex;
        }

        public int getDifferentResultSize() {
            return results.size();
        }

        public List<BaseComponentImpl> getDifferentResults(){
            return results;
        }

        public String toBriefString() {
            return String.format("beginningIndexOfDifference: %d, beginningIdOfDifference: %s", beginningIndex, beginningId);
        }
    }


    /**
     * Example: old [A,B,C] and new [A,B,D,E] give index 2, results [D,E] and the id of C. Old
     * [A,B] and new [A,B,C] give index 2, results [C] and a null id. Old [A,B] and new [A] give
     * index 1, empty results and the id of B.
     */
    public static ComponentDiff getDifferences(List<BaseComponentImpl> oldComponents,
                                               List<BaseComponentImpl> newComponents) {

        ArrayList<BaseComponentImpl> differenceList = new ArrayList<>();

        int oldComponentsSize = oldComponents.size();
        int newComponentsSize = newComponents.size();

        int index;
        // The loop covers only the shorter list's length, so any extra trailing items in either
        // list count as different from the first unmatched position.
        for (index = 0; index < oldComponentsSize
                && index < newComponentsSize
                 ; index++) {

            boolean isSameComponent = false;

            BaseComponentImpl newComponent = newComponents.get(index);
            BaseComponentImpl oldComponent = oldComponents.get(index);

            // Match the component name, and uri.
            if (newComponent.getComponentName().equals(oldComponent.getComponentName())) {

                // When the new uri is non-null it must equal the old uri. A null old uri therefore
                // never matches a non-null new one.
                if (newComponent.getUri() != null) {

                    if (newComponent.getUri().equals(oldComponent.getUri())) {
                        isSameComponent = true;
                    }
                }
                else { // of course uri is null

                    // Comparing the value of params to match the component without uri.

                    Set<String> entrySet = newComponent.getPathSegment().getParamsMap().keySet();


                        boolean isAllParamsSame = true;

                        // Only the keys of the new component are checked. Extra params on the old
                        // component are ignored, and a new component with no params matches any
                        // old one that has the same name.
                        if (!entrySet.isEmpty()) {
                            for (String key : entrySet) {

                                // A key missing from the old map, or mapped to null there, counts
                                // as a mismatch.
                                if (oldComponent.getPathSegment().getParamsMap().get(key) == null
                                        || !oldComponent.getPathSegment().getParamsMap().get(key).equals(
                                        newComponent.getPathSegment().getParamsMap().get(key))) {

                                    isAllParamsSame = false;
                                    break;
                                }
                            }
                        }

                        if (isAllParamsSame) {
                            isSameComponent = true;
                        }
                }
            }

            // Breaking before the loop increment leaves index on the first mismatching position,
            // which later becomes the start of the results.
            if (!isSameComponent) {
                break;
            }
        }

        if (index < newComponentsSize) {
            differenceList.addAll(newComponents.subList(index, newComponentsSize));
        }

        // Index reaches oldComponentsSize only when every old component was matched. In that case
        // there is no old id to report.
        String beginningId = index < oldComponentsSize? oldComponents.get(index).getComponentId() : null;
        return new ComponentDiff(differenceList, index, beginningId);
    }
}
