/*
 * JavaCPP binding to the native BBMobileSDK AssignmentQuestion, a Question subtype. It adds
 * attachments, submission blocks and a comment to the inherited id, title, text, scores and
 * correctness. The two collections cross into native code as arrays through JavaCPP's
 * VectorAdapter, and the Java list methods convert between those arrays and ArrayList. The comment
 * passes as a smart pointer.
 */
package com.melnofen.mobile.models.student.outline;

import com.melnofen.mobile.models.student.discussion.Comment;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("AssignmentQuestion")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/outline/AssignmentQuestion.h",link = "BlackboardMobile")
public class AssignmentQuestion extends Question {
    /**
     * The default form allocates one native object, the int form an array of size, and the Pointer
     * form only wraps an existing address.
     */
    public AssignmentQuestion() { allocate(); }
    public AssignmentQuestion(int size) { allocateArray(size); }
    public AssignmentQuestion(Pointer p) { super(p); }

    public void setAttachments(ArrayList<Attachment> a) {
        // The array is sized to the list and filled in order before the native setter runs. An
        // empty list passes a zero-length array, and a null list fails at a.size().
        Attachment o = new Attachment(a.size());
        o.AddList(a);
        SetAttachments(o);
    }

    public ArrayList<Attachment> getAttachments() {
        // A null result from the native getter gives an empty list.
        Attachment o = GetAttachments();
        ArrayList<Attachment> a = new ArrayList<Attachment>();

        if(o != null) {
            for (int i = 0; i < o.capacity(); i++) {
                // position(i) returns o moved to i. The new wrapper keeps i, so entries stay on
                // their own elements as o advances.
                Attachment e = o.position(i);
                a.add(new Attachment(e));
            }
        }

        return a;
    }

    public void setSubmissionBlocks(ArrayList<SubmissionBlock> a) {
        // Submission blocks follow the same order of steps: size, fill, then set.
        SubmissionBlock o = new SubmissionBlock(a.size());
        o.AddList(a);
        SetSubmissionBlocks(o);
    }

    public ArrayList<SubmissionBlock> getSubmissionBlocks() {
        SubmissionBlock o = GetSubmissionBlocks();
        ArrayList<SubmissionBlock> a = new ArrayList<SubmissionBlock>();

        if(o != null) {
            for (int i = 0; i < o.capacity(); i++) {
                SubmissionBlock e = o.position(i);
                a.add(new SubmissionBlock(e));
            }
        }

        return a;
    }

    @Override @StdString public native String GetId();
    @Override @StdString public native String GetTitle();
    @Override @StdString public native String GetText();
    /**
     * Scores are doubles passed through unchanged.
     */
    @Override public native double GetScore();
    @Override public native double GetTotalScore();
    @Override public native boolean GetIsCorrect();
    /**
     * These return raw native arrays; getAttachments and getSubmissionBlocks turn them into lists.
     */
    @Adapter("VectorAdapter<BBMobileSDK::Attachment>") public native Attachment GetAttachments();
    @Adapter("VectorAdapter<BBMobileSDK::SubmissionBlock>") public native SubmissionBlock GetSubmissionBlocks();
    @SmartPtr(retType = "BBMobileSDK::Comment") public native Comment GetComment();
    @Override public native void SetId (@StdString String id);
    @Override public native void SetTitle (@StdString String title);
    @Override public native void SetText (@StdString String text);
    @Override public native void SetScore (double score);
    @Override public native void SetTotalScore (double totalScore);
    @Override public native void SetIsCorrect (boolean is);
    public native void SetAttachments (@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment a);
    public native void SetSubmissionBlocks (@Adapter("VectorAdapter<BBMobileSDK::SubmissionBlock>") SubmissionBlock a);
    @SmartPtr(paramType = "BBMobileSDK::Comment") public native void SetComment (Comment c);

    private native void allocate();
    private native void allocateArray(int size);
}
