package com.melnofen.android.bblearnstream.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.melnofen.android.bblearnstream.bean.BbStreamSectionBean;
import com.melnofen.android.bblearnstream.constants.StreamSectionType;
import com.melnofen.android.bblearnstream.data.StreamReviewPrompt;
import com.melnofen.android.bblearnstream.data.StreamRow;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;
import java.util.ListIterator;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class StreamReviewPromptUtil {

    /**
     * Finds the last non-empty section other than {@link StreamSectionType#ATTENTION}; returns null when
     * the item should not be inserted
     *
     * @param sectionList passed by calling context
     * @param reviewPromptPresented is stream review prompt presented
     * @param preconditionSatisfied if pre-condition for inserting review prompt has been met
     * @return section type to insert review prompt
     */
    @Nullable
    public static StreamSectionType whichSectionToInsert(@NonNull List<BbStreamSectionBean> sectionList,
                                                         boolean reviewPromptPresented, boolean preconditionSatisfied) {
        // Once the prompt has been presented, or while the precondition is unmet, it is never
        // placed in any section.
        if (reviewPromptPresented || !preconditionSatisfied) {
            return null;
        } else {
            // The iterator starts past the last element and walks backwards, so the last
            // qualifying section wins. An empty list yields null.
            ListIterator<BbStreamSectionBean> sectionBeans = sectionList.listIterator(sectionList.size());
            while (sectionBeans.hasPrevious()) {
                BbStreamSectionBean sectionBean = sectionBeans.previous();
                // Null entries are skipped rather than ending the search.
                if (sectionBean == null) {
                    continue;
                }
                StreamSectionType type = StreamSectionType.getTypeFromValue(sectionBean.getSectionType());
                boolean notAttention = (type != StreamSectionType.ATTENTION);
                boolean isNotEmpty = CollectionUtil.isNotEmpty(sectionBean.getStreamObjects());
                // ATTENTION sections and sections without stream objects can never host the
                // prompt.
                if (notAttention && isNotEmpty) {
                    return type;
                }
            }
        }
        return null;
    }

    /**
     * Appends one prompt at the list's end only when the section being built is the chosen one,
     * and reports whether it did. A null addSection always returns false.
     */
    public static boolean tryAddReviewPromptItem(@NonNull List<StreamRow> list, @NonNull StreamSectionType whichSection, StreamSectionType addSection) {
        if (whichSection != addSection) {
            return false;
        }
        list.add(new StreamReviewPrompt());
        return true;
    }
}
