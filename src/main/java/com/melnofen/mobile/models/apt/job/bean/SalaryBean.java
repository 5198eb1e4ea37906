/*
 * Plain Java copy of a native Salary holding a currency symbol and a median. The constructor reads
 * both values from a native object, and toNativeObject builds a new native object from them.
 */
package com.melnofen.mobile.models.apt.job.bean;

import com.melnofen.mobile.models.apt.job.Salary;

/**
 * JAVA bean defination sidencar to native Salary
 */
public class SalaryBean {
    private String currencySymbol;

    private double median;

    public SalaryBean() {
    }

    public SalaryBean(Salary in){
        // A null reference or a null native address leaves the symbol null and the median 0.0.
        if(in != null && !in.isNull()){
            this.currencySymbol = in.GetCurrencySymbol();
            this.median = in.GetMedian();
        }
    }

    public void setCurrencySymbol(String currencySymbol){
        this.currencySymbol = currencySymbol;
    }

    public String getCurrencySymbol(){
        return this.currencySymbol;
    }

    public void setMedian(double median){
        this.median = median;
    }

    public double getMedian(){
        return this.median;
    }

    public Salary toNativeObject() {
        // Each call allocates a separate native object.
        Salary salary = new Salary();
        salary.SetCurrencySymbol(this.getCurrencySymbol());
        salary.SetMedian(this.getMedian());

        return salary;
    }

}
