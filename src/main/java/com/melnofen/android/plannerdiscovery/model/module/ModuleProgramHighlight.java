/*
 * Holds one program, an optional action kind and a list of plans as a module tagged
 * PROGRAM_HIGHLIGHT, and carries them across a Parcel. writeToParcel lets the base class write its
 * state first, then adds the program, the action ordinal and the plan list. The Parcel constructor
 * reads the same fields in the same order, so the two must change together.
 */
package com.melnofen.android.plannerdiscovery.model.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.plannerdiscovery.model.Plan;
import com.melnofen.android.plannerdiscovery.model.Program;

import java.util.ArrayList;

/**
 * Module for program list on the program highlight detail page.
 */
public class ModuleProgramHighlight extends ModuleBase {


    /**
     * Only the ordinal crosses the Parcel, so reading depends on the constants keeping the same
     * order between writing and reading.
     */
    public enum ProgramActionType {
        NONE,
        VIEW_CURRICULUM,
        VIEW_PLANS
    }

    private Program program;
    private ProgramActionType actionType;
    private ArrayList<Plan> plans;

    public ModuleProgramHighlight(){
        super(ModuleType.PROGRAM_HIGHLIGHT);
    }

    public Program getProgram() {
        return program;
    }

    public void setProgram(Program program) {
        this.program = program;
    }

    public ProgramActionType getActionType() {
        return actionType;
    }

    public void setActionType(ProgramActionType actionType) {
        this.actionType = actionType;
    }

    public ArrayList<Plan> getPlans() {
        return plans;
    }

    public void setPlans(ArrayList<Plan> plans) {
        this.plans = plans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.program, flags);
        // A null action is written as -1 so it can be told apart from ordinal 0, NONE; the
        // constructor maps -1 back to null.
        dest.writeInt(this.actionType == null ? -1 : this.actionType.ordinal());
        dest.writeTypedList(this.plans);
    }

    protected ModuleProgramHighlight(Parcel in) {
        super(in);
        this.program = in.readParcelable(Program.class.getClassLoader());
        int tmpActionType = in.readInt();
        this.actionType = tmpActionType == -1 ? null : ProgramActionType.values()[tmpActionType];
        // Plan.CREATOR rebuilds each element, and a list written as null comes back null rather
        // than empty.
        this.plans = in.createTypedArrayList(Plan.CREATOR);
    }

    public static final Parcelable.Creator<ModuleProgramHighlight> CREATOR = new Parcelable.Creator<ModuleProgramHighlight>() {
        @Override
        public ModuleProgramHighlight createFromParcel(Parcel source) {
            return new ModuleProgramHighlight(source);
        }

        @Override
        public ModuleProgramHighlight[] newArray(int size) {
            return new ModuleProgramHighlight[size];
        }
    };
}
