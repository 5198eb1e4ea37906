/*
 * Wraps the Program list of one discovery page module and sends it through a Parcel behind the
 * base module data, reading back in the order writeToParcel writes: base data, then list.
 */
package com.melnofen.android.plannerdiscovery.model.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.plannerdiscovery.model.Program;

import java.util.ArrayList;

/**
 *  Module for the program list on the discovery page
 */
public class ModuleProgram extends ModuleBase {

    private ArrayList<Program> programs;

    public ModuleProgram(){
        // Tags the module as ModuleType.PROGRAM; programs stays null until setPrograms is called.
        super(ModuleType.PROGRAM);
    }

    public ArrayList<Program> getPrograms() {
        return programs;
    }

    public void setPrograms(ArrayList<Program> programs) {
        this.programs = programs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList stores each element by value, so every Program must be a type Parcel can
        // write, such as a Parcelable.
        dest.writeList(this.programs);
    }

    protected ModuleProgram(Parcel in) {
        super(in);
        this.programs = new ArrayList<Program>();
        in.readList(this.programs, Program.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleProgram> CREATOR = new Parcelable.Creator<ModuleProgram>() {
        @Override
        public ModuleProgram createFromParcel(Parcel source) {
            return new ModuleProgram(source);
        }

        @Override
        public ModuleProgram[] newArray(int size) {
            return new ModuleProgram[size];
        }
    };
}
