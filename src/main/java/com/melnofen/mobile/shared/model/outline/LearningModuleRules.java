/*
 * Wraps a native learning-module rule through JavaCPP. Id and title go straight through native
 * getters and setters, and the criteria vector is converted to and from Java lists. getCriteria
 * wraps each element of the returned native array at its own position. setCriteria allocates a
 * criteria array of the list's size, fills it with that type's AddList and passes it to
 * SetCriteria. AddList and put let the adaptive-rules wrapper build its rule vectors the same way.
 */
package com.melnofen.mobile.shared.model.outline;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Namespace("BBMobileSDK") @Name("LearningModuleRules")
@Platform(include={"shared/model/outline/LearningModuleCriteria.h",
                   "shared/model/outline/LearningModuleRules.h"},
          link="BlackboardMobile")
public class LearningModuleRules extends Pointer {
    public LearningModuleRules() { allocate(); }
    public LearningModuleRules(int size) { allocateArray(size); }
    public LearningModuleRules(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    public native  @StdString String GetId();
    public native void SetId (@StdString String id);

    public native  @StdString String GetTitle();

    public native void SetTitle (@StdString String title);

    public native @Adapter("VectorAdapter<BBMobileSDK::LearningModuleCriteria>") LearningModuleCriteria GetCriteria ();
    public ArrayList<LearningModuleCriteria>  getCriteria() {
        LearningModuleCriteria baseCriteria = GetCriteria();
        ArrayList<LearningModuleCriteria> learningModuleCriterias = new ArrayList<LearningModuleCriteria>();
        if(baseCriteria != null) {
            // The loop runs to capacity(), the element count of the returned native array; a null
            // array leaves the list empty.
            for (int i=0; i< baseCriteria.capacity(); i++) {
                LearningModuleCriteria baseRule = new LearningModuleCriteria(baseCriteria.position(i));
                learningModuleCriterias.add(baseRule);
            }
        }
        return learningModuleCriterias;
    }

    public native  void SetCriteria (@Adapter("VectorAdapter<BBMobileSDK::LearningModuleCriteria>") LearningModuleCriteria criteria);
    public void setCriteria(ArrayList<LearningModuleCriteria> criteriaList) {
        LearningModuleCriteria criteria = new LearningModuleCriteria(criteriaList.size());
        criteria.AddList(criteriaList);
        SetCriteria(criteria);
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends LearningModuleRules> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) moves this wrapper itself and returns it, so slot is this same object
            // aimed at element i, not a new allocation. The list must hold no more entries than
            // the array was allocated with.
            LearningModuleRules slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // @ByRef on both the parameter and the return passes the native objects themselves rather than
    // copies, so put writes into whichever element this wrapper currently points at.
    public native @Name("operator =") @ByRef LearningModuleRules put(@ByRef LearningModuleRules other);
}
