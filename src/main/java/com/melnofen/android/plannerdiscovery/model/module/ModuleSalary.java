/*
 * Wraps a single Salary as a module tagged SALARY and carries it across a Parcel, with the base
 * class state written and read before the salary.
 */
package com.melnofen.android.plannerdiscovery.model.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.plannerdiscovery.model.Salary;

/**
 *  Module for salary data on the  discovery section of career detail page
 */
public class ModuleSalary extends ModuleBase {

    private Salary salary;

    public ModuleSalary(){
        super(ModuleType.SALARY);
    }

    public Salary getSalary() {
        return salary;
    }

    public void setSalary(Salary salary) {
        this.salary = salary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.salary, flags);
    }

    protected ModuleSalary(Parcel in) {
        super(in);
        // Reads after super(in) because the base state comes before the salary in writeToParcel; a
        // salary written as null reads back as null.
        this.salary = in.readParcelable(Salary.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModuleSalary> CREATOR = new Parcelable.Creator<ModuleSalary>() {
        @Override
        public ModuleSalary createFromParcel(Parcel source) {
            return new ModuleSalary(source);
        }

        @Override
        public ModuleSalary[] newArray(int size) {
            return new ModuleSalary[size];
        }
    };
}
