/*
 * Wraps a native adaptive-rules object through JavaCPP and converts its vector of rule objects to
 * and from Java lists. The getter walks the native array returned through the vector adapter and
 * wraps each element. The setter allocates a native array of the list's size, copies the list into
 * it with LearningModuleRules.AddList, and hands it to the native setter.
 */
package com.melnofen.mobile.shared.model.outline;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Namespace("BBMobileSDK") @Name("LearningModuleAdaptiveRules")
@Platform(include={"shared/model/outline/LearningModuleRules.h",
                   "shared/model/outline/LearningModuleAdaptiveRules.h"},
          link="BlackboardMobile")
public class LearningModuleAdaptiveRules extends Pointer {
    public LearningModuleAdaptiveRules() { allocate(); }
    public LearningModuleAdaptiveRules(int size) { allocateArray(size); }
    public LearningModuleAdaptiveRules(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    public native @Adapter ("VectorAdapter<BBMobileSDK::LearningModuleRules>") LearningModuleRules GetRules ();
    // Each wrapper is built from the array moved to position i, so it points at element i; a null
    // array from GetRules gives an empty list rather than null.
    public ArrayList<LearningModuleRules> getRules() {
      LearningModuleRules baseRules = GetRules();
      ArrayList<LearningModuleRules> learningModuleRules = new ArrayList<LearningModuleRules>();
      if(baseRules != null) {
        for (int i=0; i< baseRules.capacity(); i++) {
            LearningModuleRules baseRule = new LearningModuleRules(baseRules.position(i));
            learningModuleRules.add(baseRule);
        }
      }
      return learningModuleRules;
    }

    public native  void SetRules (@Adapter ("VectorAdapter<BBMobileSDK::LearningModuleRules>") LearningModuleRules rules);
    public void setRules(ArrayList<LearningModuleRules> learningModuleRuleList) {
        // A null list throws NullPointerException at size(), before any native call is made.
        LearningModuleRules rules = new LearningModuleRules(learningModuleRuleList.size());
        rules.AddList(learningModuleRuleList);
        SetRules(rules);
    }

}
