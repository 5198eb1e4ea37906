/*
 * Exposes a native BBMobileSDK TestQuestion to Java through JavaCPP: the native methods run on the
 * C++ object at this pointer's address, and std::string values become Java strings. List-valued
 * fields cross as std::vector through VectorAdapter. The lower-case setters allocate a native
 * array sized to the Java list, fill it with AddList and pass it to the native setter. The
 * lower-case getters walk the returned array by position and wrap each element. AddList and put
 * together let a TestQuestion array be filled from a list of questions in the same way.
 */
package com.melnofen.mobile.models.student.outline;

import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Wrapper class for TestQuestion
 */
@Platform(include="deviceapis/models/student/outline/TestQuestion.h", link="BlackboardMobile")
@Namespace("BBMobileSDK") @Name("TestQuestion")
public class TestQuestion extends Question {

    /**
     * Allocates a new native TestQuestion that this Java object owns.
     */
    public TestQuestion() {
        allocate();
    }
    private native void allocate();

    /**
     * Wraps an existing native object without allocating, such as one element of an array read
     * back from native code.
     */
    public TestQuestion(Pointer p) { super(p); }
    /**
     * Allocates a native array of size TestQuestion elements, whose slots AddList then fills by
     * position.
     */
    public TestQuestion(int size) {
        allocateArray(size);
    }
    private native void allocateArray(int size);

    /**
     * These accessors are redeclared from Question so that they bind as members of the native
     * TestQuestion class named in the annotations.
     */
    @Override
    public native @StdString String GetId();
    @Override
    public native void SetId(@StdString String id);
    @Override
    public native @StdString String GetTitle();
    @Override
    public native void SetTitle(@StdString String title);
    @Override
    public native @StdString String GetText();
    @Override
    public native void SetText(@StdString String text);
    @Override
    public native double GetScore();
    @Override
    public native void SetScore(double score);
    @Override
    public native double GetTotalScore();
    @Override
    public native void SetTotalScore(double totalScore);
    @Override
    public native boolean GetIsCorrect();
    @Override
    public native void SetIsCorrect(boolean isCorrect);

    public native @StdString String GetFeedback();
    public native void SetFeedback(@StdString String feedback);
    public native @StdString String GetFilledAnswer();
    public native void SetFilledAnswer(@StdString String filledAnswer);
    public native @StdString String GetCorrectAnswerId();
    public native void SetCorrectAnswerId(@StdString String correctAnswerId);
    public native @StdString String GetSelectedAnswerId();
    public native void SetSelectedAnswerId(@StdString String selectedAnswerId);
    /**
     * The type is a plain int, passed through with no checking on this side.
     */
    public native int GetType();
    public native void SetType(int type);

    /**
     * The native vector comes back as one StringWrapper pointer to its first element;
     * getSelectedAnswerIds splits it into one wrapper per element.
     */
    public native @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper GetSelectedAnswerIds();
    /**
     * Makes one StringWrapper per id and copies them in order into a native array of ids.size()
     * slots before the native set, so ["a","b"] fills two slots. A null entry throws
     * NullPointerException at toString, and an empty list sends a zero-element array.
     */
    public void setSelectedAnswerIds(ArrayList<String> ids) {
        ArrayList<StringWrapper> items = new ArrayList<StringWrapper>();
        StringWrapper selectedIds = new StringWrapper(ids.size());
        for (int index = 0; index < ids.size(); index++) {
            StringWrapper item = new StringWrapper();
            item.SetString(ids.get(index).toString());
            items.add(item);
        }
        selectedIds.AddList(items);
        SetSelectedAnswerIds(selectedIds);
    }
    public ArrayList<StringWrapper> getSelectedAnswerIds() {
        // When the native call returns null, the result is an empty list, not null.
        StringWrapper selectedIds = GetSelectedAnswerIds();
        ArrayList<StringWrapper> ids = new ArrayList<StringWrapper>();
        if(selectedIds != null) {
            // The loop takes capacity as the element count, and each new StringWrapper copies the
            // shared pointer at position i. A two-element vector therefore gives wrappers at
            // positions 0 and 1 of the same native memory, and the source pointer is left at the
            // last position.
            for (int i = 0; i < selectedIds.capacity(); i++) {
                ids.add(new StringWrapper(selectedIds.position(i)));
            }
        }
        return ids;
    }
    public native void SetSelectedAnswerIds(@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper selectedAnswerIds);

    public native @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper GetCorrectAnswerIds();
    /**
     * Follows the same steps as setSelectedAnswerIds, but for the correct answer ids.
     */
    public void setCorrectAnswerIds(ArrayList<String> ids) {
        ArrayList<StringWrapper> items = new ArrayList<StringWrapper>();
        StringWrapper correctIds = new StringWrapper(ids.size());
        for (int index = 0; index < ids.size(); index++) {
            StringWrapper item = new StringWrapper();
            item.SetString(ids.get(index).toString());
            items.add(item);
        }
        correctIds.AddList(items);
        SetCorrectAnswerIds(correctIds);
    }
    public ArrayList<StringWrapper> getCorrectAnswerIds() {
        // Returns an empty list on a null return, with one wrapper per position, as in
        // getSelectedAnswerIds.
        StringWrapper correctIds = GetCorrectAnswerIds();
        ArrayList<StringWrapper> ids = new ArrayList<StringWrapper>();
        if(correctIds != null) {
            for (int i = 0; i < correctIds.capacity(); i++) {
                ids.add(new StringWrapper(correctIds.position(i)));
            }
        }
        return ids;
    }
    public native void SetCorrectAnswerIds(@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper correctAnswerIds);

    public native @Adapter("VectorAdapter<BBMobileSDK::StandardAnswer>") StandardAnswer GetCorrectAnswers();
    /**
     * Unlike the id setters, this passes the caller's StandardAnswer objects straight to AddList
     * on a native array sized to the list.
     */
    public void setCorrectAnswers(ArrayList<StandardAnswer> answers) {
        StandardAnswer correctAnswers = new StandardAnswer(answers.size());
        correctAnswers.AddList(answers);
        SetCorrectAnswers(correctAnswers);
    }
    public ArrayList<StandardAnswer> getCorrectAnswers() {
        StandardAnswer correctAnswers = GetCorrectAnswers();
        ArrayList<StandardAnswer> answers = new ArrayList<StandardAnswer>();
        if(correctAnswers != null) {
            for (int i = 0; i < correctAnswers.capacity(); i++) {
                answers.add(new StandardAnswer(correctAnswers.position(i)));
            }
        }
        return answers;
    }
    public native void SetCorrectAnswers(@Adapter("VectorAdapter<BBMobileSDK::StandardAnswer>") StandardAnswer correctAnswers);

    public native @Adapter("VectorAdapter<BBMobileSDK::BlankFilledAnswer>") BlankFilledAnswer GetFilledAnswers();
    /**
     * Fills a native BlankFilledAnswer array sized to the list and then passes it to the native
     * vector setter.
     */
    public void setFilledAnswers(ArrayList<BlankFilledAnswer> answers) {
        BlankFilledAnswer filledAnswers = new BlankFilledAnswer(answers.size());
        filledAnswers.AddList(answers);
        SetFilledAnswers(filledAnswers);
    }
    public ArrayList<BlankFilledAnswer> getFilledAnswers() {
        BlankFilledAnswer filledAnswers = GetFilledAnswers();
        ArrayList<BlankFilledAnswer> answers = new ArrayList<BlankFilledAnswer>();
        if(filledAnswers != null) {
            for (int i = 0; i < filledAnswers.capacity(); i++) {
                answers.add(new BlankFilledAnswer(filledAnswers.position(i)));
            }
        }
        return answers;
    }
    public native void SetFilledAnswers(@Adapter("VectorAdapter<BBMobileSDK::BlankFilledAnswer>") BlankFilledAnswer filledAnswers);

    public native @Adapter("VectorAdapter<BBMobileSDK::AnswerOption>") AnswerOption GetAnswerOptions();
    /**
     * Fills a native AnswerOption array sized to the list and then passes it to the native vector
     * setter.
     */
    public void setAnswerOptions(ArrayList<AnswerOption> options) {
        AnswerOption answerOptions = new AnswerOption(options.size());
        answerOptions.AddList(options);
        SetAnswerOptions(answerOptions);
    }
    public ArrayList<AnswerOption> getAnswerOptions() {
        AnswerOption answerOptions = GetAnswerOptions();
        ArrayList<AnswerOption> options = new ArrayList<AnswerOption>();
        if(answerOptions != null) {
            for (int i = 0; i < answerOptions.capacity(); i++) {
                options.add(new AnswerOption(answerOptions.position(i)));
            }
        }
        return options;
    }
    public native void SetAnswerOptions(@Adapter("VectorAdapter<BBMobileSDK::AnswerOption>") AnswerOption answerOptions);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Question> list) {
        // The list must not be longer than the array allocated by the int constructor. Each
        // element must be a TestQuestion, or the cast throws ClassCastException.
        for (int i = 0; i < list.size(); i++) {
            // position(i) moves this same pointer to slot i and returns it, so put writes into
            // that element.
            TestQuestion slot = position(i);
            slot.put((TestQuestion) list.get(i));
        }
        position(0);
    }

    /**
     * Binds the native copy assignment operator; both sides are passed by reference, and the
     * assigned object is returned.
     */
    public native @Name("operator =") @ByRef TestQuestion put(@ByRef TestQuestion other);
}
