/*
 * Holds the salary figures of a facet and parcels them: name, yearly pay, hourly pay and currency,
 * with the two pay values as doubles. The Parcel constructor reads them back in the same sequence
 * that writeToParcel writes them.
 */
package com.melnofen.android.plannerdiscovery.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Salary data of a facet: yearly and hourly pay in the given currency (monetary unit). Fields are parcelled in the order they are declared.
 */
public class Salary implements Parcelable {
    private String name;
    /**
     * Both pay fields default to 0.0 when never set, so a zero read back may mean no value was
     * given.
     */
    private double yearlyPay;
    private double hourlyPay;
    private String currency;

    public Salary() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getYearlyPay() {
        return yearlyPay;
    }

    public void setYearlyPay(double yearlyPay) {
        this.yearlyPay = yearlyPay;
    }

    public double getHourlyPay() {
        return hourlyPay;
    }

    public void setHourlyPay(double hourlyPay) {
        this.hourlyPay = hourlyPay;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeDouble and readDouble carry the full 64-bit value, so 52000.0 and 25.0 come back
        // exactly.
        dest.writeDouble(this.yearlyPay);
        dest.writeDouble(this.hourlyPay);
        dest.writeString(this.currency);
    }

    /**
     * The two doubles sit between the strings, so reading them in another order would mix yearly
     * and hourly pay without any error.
     */
    protected Salary(Parcel in) {
        this.name = in.readString();
        this.yearlyPay = in.readDouble();
        this.hourlyPay = in.readDouble();
        this.currency = in.readString();
    }

    public static final Parcelable.Creator<Salary> CREATOR = new Parcelable.Creator<Salary>() {
        @Override
        public Salary createFromParcel(Parcel source) {
            return new Salary(source);
        }

        @Override
        public Salary[] newArray(int size) {
            return new Salary[size];
        }
    };
}
