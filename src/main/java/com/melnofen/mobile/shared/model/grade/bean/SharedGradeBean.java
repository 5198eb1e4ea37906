/*
 * Carries the content of a SharedGrade native object as a Java bean, including a comment list and
 * five lists of grade columns, and converts in both directions. The constructor copies scalar
 * values directly. For each list that the native object reports as present, it builds one bean per
 * native element, keeping the native order. convertToNativeObject reverses this: numbers and flags
 * are always written, strings only when non-null, and each list only when it is non-null and
 * non-empty, after converting its non-null elements. toNativeObject wraps that method around a new
 * native instance, so a bean made with the no-argument constructor yields a native object with
 * only its numeric and boolean values set.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.discussion.Comment;
import com.melnofen.mobile.shared.model.discussion.bean.CommentBean;
import com.melnofen.mobile.shared.model.grade.GradeColumn;
import com.melnofen.mobile.shared.model.grade.SharedGrade;

import java.util.ArrayList;

public class SharedGradeBean {
    private String id;
    private double grade;
    private String rawGrade;
    private int gradeFormatType;
    private double totalGrade;
    private String rawTotalGrade;
    private String displayScore;
    private long gradedDate;
    private boolean isFinalGrade;
    /**
     * Starts as an empty list rather than null so the copy constructor can append to it directly;
     * the same holds for the five column lists below.
     */
    private ArrayList<CommentBean> comments = new ArrayList();
    private boolean isOfficial;
    private String displayColor;
    private String gradingFormula;
    private boolean isOverride;
    private String gradeStatus;
    private String displayGrade;
    private ArrayList<GradeColumnBean> gradeColumn = new ArrayList();
    private ArrayList<GradeColumnBean> dueDateColumn = new ArrayList();
    private ArrayList<GradeColumnBean> lastRecentColumn = new ArrayList();
    private ArrayList<GradeColumnBean> lastSubmissionColumn = new ArrayList();
    private ArrayList<GradeColumnBean> concatenatedColumnGroups = new ArrayList();
    private boolean showMore;
    private boolean useSymbolInCalculation;

    /**
     * Leaves the six lists empty and every other reference null; converting such a bean sets only
     * the numeric and boolean values on the native object.
     */
    public SharedGradeBean() {
    }

    /**
     * Constructor that prefills the structure from a native object.
     *
     * @param res Native object containing values to assign to this structure.
     */

    public SharedGradeBean(SharedGrade res) {

        // The early return relies on the field initialisers having already run, so even a bean
        // built from a null source has non-null, empty lists.
        if (res == null || res.isNull()) {
            return;
        }

        // Strings are copied as returned and may be null; numbers and flags are copied unchanged,
        // including their zero or false defaults.
        this.id = res.GetId();
        this.grade = res.GetGrade();
        this.rawGrade = res.GetRawGrade();
        this.gradeFormatType = res.GetGradeFormatType();
        this.totalGrade = res.GetTotalGrade();
        this.rawTotalGrade = res.GetRawTotalGrade();
        this.displayScore = res.GetDisplayScore();
        this.gradedDate = res.GetGradedDate();
        this.isFinalGrade = res.GetIsFinalGrade();
        // The list is wrapped only if GetComments() returns an object whose isNull() is false.
        // Elements are then taken from getComments() and appended in order, so duplicates and
        // order survive. Because they are appended to the field's initial empty list, two native
        // comments give exactly two CommentBeans.
        if (res.GetComments() != null && !res.GetComments().isNull()) {
            for (Comment e : res.getComments()) {
                CommentBean comment = new CommentBean(e);
                this.comments.add(comment);
            }
        }
        this.isOfficial = res.GetIsOfficial();
        this.displayColor = res.GetDisplayColor();
        this.gradingFormula = res.GetGradingFormula();
        this.isOverride = res.GetIsOverride();
        this.gradeStatus = res.GetGradeStatus();
        this.displayGrade = res.GetDisplayGrade();
        // The five column lists follow the same pattern as comments, each going into its own
        // field; a column list the native object does not report as present stays empty rather
        // than null.
        if (res.GetGradeColumn() != null && !res.GetGradeColumn().isNull()) {
            for (GradeColumn e : res.getGradeColumn()) {
                // The local gradeColumn shadows the field of the same name, so the field must be
                // reached through this. as on the next line.
                GradeColumnBean gradeColumn = new GradeColumnBean(e);
                this.gradeColumn.add(gradeColumn);
            }
        }
        if (res.GetDueDateColumn() != null && !res.GetDueDateColumn().isNull()) {
            for (GradeColumn e : res.getDueDateColumn()) {
                GradeColumnBean gradeColumn = new GradeColumnBean(e);
                this.dueDateColumn.add(gradeColumn);
            }
        }
        if (res.GetLastRecentColumn() != null && !res.GetLastRecentColumn().isNull()) {
            for (GradeColumn e : res.getLastRecentColumn()) {
                GradeColumnBean gradeColumn = new GradeColumnBean(e);
                this.lastRecentColumn.add(gradeColumn);
            }
        }
        if (res.GetLastSubmissionColumn() != null && !res.GetLastSubmissionColumn().isNull()) {
            for (GradeColumn e : res.getLastSubmissionColumn()) {
                GradeColumnBean gradeColumn = new GradeColumnBean(e);
                this.lastSubmissionColumn.add(gradeColumn);
            }
        }
        if (res.GetConcatenatedColumnGroups() != null && !res.GetConcatenatedColumnGroups().isNull()) {
            for (GradeColumn e : res.getConcatenatedColumnGroups()) {
                GradeColumnBean gradeColumn = new GradeColumnBean(e);
                this.concatenatedColumnGroups.add(gradeColumn);
            }
        }
        this.showMore = res.GetShowMore();
        this.useSymbolInCalculation = res.GetUseSymbolInCalculation();
    }

    /**
     * Copy parameters from the current object and fill corresponding field of a native object.
     *
     * @param res Native object to fill with params from current object.
     */

    public void convertToNativeObject(SharedGrade res) {

        // res must not be null, since SetGrade below is called unconditionally; a null id is
        // skipped so res keeps its earlier value.
        if (this.getId() != null) {
            res.SetId(this.getId());
        }
        // Doubles are always written, so a bean that never received a grade sends 0.0 rather than
        // leaving the native value alone.
        res.SetGrade(this.getGrade());
        if (this.getRawGrade() != null) {
            res.SetRawGrade(this.getRawGrade());
        }
        res.SetGradeFormatType(this.getGradeFormatType());
        res.SetTotalGrade(this.getTotalGrade());
        if (this.getRawTotalGrade() != null) {
            res.SetRawTotalGrade(this.getRawTotalGrade());
        }
        if (this.getDisplayScore() != null) {
            res.SetDisplayScore(this.getDisplayScore());
        }
        // gradedDate is passed through as the long it was read as, with no conversion in either
        // direction.
        res.SetGradedDate(this.getGradedDate());
        res.SetIsFinalGrade(this.isFinalGrade());
        if (this.getComments() != null) {
            // An empty comment list is handled like a null one: setComments is not called, so an
            // existing native object that already has comments keeps them when this bean's list is
            // empty.
            if (this.getComments().size() > 0) {
                ArrayList<Comment> comments = new ArrayList();
                for (int i = 0; i < this.getComments().size(); i++) {
                    // Null entries are dropped rather than converted: a list of [a, null, b]
                    // yields a native list of two comments, a then b, so native indexes can differ
                    // from bean indexes.
                    if (this.getComments().get(i) != null)
                        comments.add(this.getComments().get(i).toNativeObject());
                }
                // A new ArrayList is built on each call, so the bean's own list is not handed to
                // res.
                res.setComments(comments);
            }
        }
        res.SetIsOfficial(this.isOfficial());
        if (this.getDisplayColor() != null) {
            res.SetDisplayColor(this.getDisplayColor());
        }
        if (this.getGradingFormula() != null) {
            res.SetGradingFormula(this.getGradingFormula());
        }
        res.SetIsOverride(this.isOverride());
        if (this.getGradeStatus() != null) {
            res.SetGradeStatus(this.getGradeStatus());
        }
        if (this.getDisplayGrade() != null) {
            res.SetDisplayGrade(this.getDisplayGrade());
        }
        // The column lists use the same rule as comments: only non-null, non-empty lists are
        // written, null elements are dropped, and each list goes to its own native setter.
        if (this.getGradeColumn() != null) {
            if (this.getGradeColumn().size() > 0) {
                ArrayList<GradeColumn> gradeColumn = new ArrayList();
                for (int i = 0; i < this.getGradeColumn().size(); i++) {
                    if (this.getGradeColumn().get(i) != null)
                        gradeColumn.add(this.getGradeColumn().get(i).toNativeObject());
                }
                res.setGradeColumn(gradeColumn);
            }
        }
        // Due-date columns are converted independently of gradeColumn; a column bean held in
        // several lists is converted once for each list.
        if (this.getDueDateColumn() != null) {
            if (this.getDueDateColumn().size() > 0) {
                ArrayList<GradeColumn> dueDateColumn = new ArrayList();
                for (int i = 0; i < this.getDueDateColumn().size(); i++) {
                    if (this.getDueDateColumn().get(i) != null)
                        dueDateColumn.add(this.getDueDateColumn().get(i).toNativeObject());
                }
                res.setDueDateColumn(dueDateColumn);
            }
        }
        if (this.getLastRecentColumn() != null) {
            if (this.getLastRecentColumn().size() > 0) {
                ArrayList<GradeColumn> lastRecentColumn = new ArrayList();
                for (int i = 0; i < this.getLastRecentColumn().size(); i++) {
                    if (this.getLastRecentColumn().get(i) != null)
                        lastRecentColumn.add(this.getLastRecentColumn().get(i).toNativeObject());
                }
                res.setLastRecentColumn(lastRecentColumn);
            }
        }
        if (this.getLastSubmissionColumn() != null) {
            if (this.getLastSubmissionColumn().size() > 0) {
                ArrayList<GradeColumn> lastSubmissionColumn = new ArrayList();
                for (int i = 0; i < this.getLastSubmissionColumn().size(); i++) {
                    if (this.getLastSubmissionColumn().get(i) != null)
                        lastSubmissionColumn.add(this.getLastSubmissionColumn().get(i).toNativeObject());
                }
                res.setLastSubmissionColumn(lastSubmissionColumn);
            }
        }
        if (this.getConcatenatedColumnGroups() != null) {
            if (this.getConcatenatedColumnGroups().size() > 0) {
                ArrayList<GradeColumn> concatenatedColumnGroups = new ArrayList();
                for (int i = 0; i < this.getConcatenatedColumnGroups().size(); i++) {
                    if (this.getConcatenatedColumnGroups().get(i) != null)
                        concatenatedColumnGroups.add(this.getConcatenatedColumnGroups().get(i).toNativeObject());
                }
                res.setConcatenatedColumnGroups(concatenatedColumnGroups);
            }
        }
        // These flags are written regardless of the lists above, so they are set even when every
        // list was skipped.
        res.SetShowMore(this.isShowMore());
        res.SetUseSymbolInCalculation(this.isUseSymbolInCalculation());
    }


    /**
     * Returns the live list, not a copy, so adding or removing entries here changes what the next
     * convertToNativeObject call writes.
     */
    public ArrayList<CommentBean> getComments() {
        return comments;
    }

    public ArrayList<GradeColumnBean> getConcatenatedColumnGroups() {
        return concatenatedColumnGroups;
    }

    public String getDisplayColor() {
        return displayColor;
    }

    public String getDisplayGrade() {
        return displayGrade;
    }

    public String getDisplayScore() {
        return displayScore;
    }

    public ArrayList<GradeColumnBean> getDueDateColumn() {
        return dueDateColumn;
    }

    public double getGrade() {
        return grade;
    }

    public ArrayList<GradeColumnBean> getGradeColumn() {
        return gradeColumn;
    }

    public int getGradeFormatType() {
        return gradeFormatType;
    }

    public String getGradeStatus() {
        return gradeStatus;
    }

    public long getGradedDate() {
        return gradedDate;
    }

    public String getGradingFormula() {
        return gradingFormula;
    }

    public String getId() {
        return id;
    }

    public ArrayList<GradeColumnBean> getLastRecentColumn() {
        return lastRecentColumn;
    }

    public ArrayList<GradeColumnBean> getLastSubmissionColumn() {
        return lastSubmissionColumn;
    }

    public String getRawGrade() {
        return rawGrade;
    }

    public String getRawTotalGrade() {
        return rawTotalGrade;
    }

    public double getTotalGrade() {
        return totalGrade;
    }

    public boolean isFinalGrade() {
        return isFinalGrade;
    }

    public boolean isOfficial() {
        return isOfficial;
    }

    public boolean isOverride() {
        return isOverride;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public boolean isUseSymbolInCalculation() {
        return useSymbolInCalculation;
    }

    /**
     * Stores the caller's list by reference; passing null is allowed, since convertToNativeObject
     * checks for it, but the bean then holds null instead of an empty list.
     */
    public void setComments(ArrayList<CommentBean> comments) {
        this.comments = comments;
    }

    public void setConcatenatedColumnGroups(ArrayList<GradeColumnBean> concatenatedColumnGroups) {
        this.concatenatedColumnGroups = concatenatedColumnGroups;
    }

    public void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public void setDisplayGrade(String displayGrade) {
        this.displayGrade = displayGrade;
    }

    public void setDisplayScore(String displayScore) {
        this.displayScore = displayScore;
    }

    public void setDueDateColumn(ArrayList<GradeColumnBean> dueDateColumn) {
        this.dueDateColumn = dueDateColumn;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }

    public void setGradeColumn(ArrayList<GradeColumnBean> gradeColumn) {
        this.gradeColumn = gradeColumn;
    }

    public void setGradeFormatType(int gradeFormatType) {
        this.gradeFormatType = gradeFormatType;
    }

    public void setGradeStatus(String gradeStatus) {
        this.gradeStatus = gradeStatus;
    }

    public void setGradedDate(long gradedDate) {
        this.gradedDate = gradedDate;
    }

    public void setGradingFormula(String gradingFormula) {
        this.gradingFormula = gradingFormula;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFinalGrade(boolean isFinalGrade) {
        this.isFinalGrade = isFinalGrade;
    }

    public void setIsOfficial(boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    public void setIsOverride(boolean isOverride) {
        this.isOverride = isOverride;
    }

    public void setLastRecentColumn(ArrayList<GradeColumnBean> lastRecentColumn) {
        this.lastRecentColumn = lastRecentColumn;
    }

    public void setLastSubmissionColumn(ArrayList<GradeColumnBean> lastSubmissionColumn) {
        this.lastSubmissionColumn = lastSubmissionColumn;
    }

    public void setRawGrade(String rawGrade) {
        this.rawGrade = rawGrade;
    }

    public void setRawTotalGrade(String rawTotalGrade) {
        this.rawTotalGrade = rawTotalGrade;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setTotalGrade(double totalGrade) {
        this.totalGrade = totalGrade;
    }

    public void setUseSymbolInCalculation(boolean useSymbolInCalculation) {
        this.useSymbolInCalculation = useSymbolInCalculation;
    }

    /**
     * Create an instance of the native object and fill corresponding fields of the instance with params from current object.
     *
     * @return the native object instance with params from current object.
     */
    public SharedGrade toNativeObject() {
        // Fields skipped in convertToNativeObject keep whatever a new SharedGrade starts with.
        SharedGrade res = new SharedGrade();

        convertToNativeObject(res);

        return res;
    }
}
