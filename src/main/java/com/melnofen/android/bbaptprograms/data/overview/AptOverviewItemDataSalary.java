/*
 * Holds salary data: a median amount, a currency symbol, a description, special-considerations
 * text and a validity flag. The flag is stored apart from the median, so callers must set each one
 * on its own.
 */
package com.melnofen.android.bbaptprograms.data.overview;

public class AptOverviewItemDataSalary extends AptOverviewItemDataBase {
    private double median;
    private String currencySymbol;
    private String specialConsiderations;
    private String desc;
    /**
     * Defaults to false, so the salary counts as invalid until setSalaryValid(true) is called.
     */
    private boolean salaryValid;

    public AptOverviewItemDataSalary(AptOverviewItemDataBase$AptProgramsProgramOverviewItemType type) {
        super(type);
    }

    public double getMedian() {
        return median;
    }

    public void setMedian(double median) {
        this.median = median;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getSpecialConsiderations() {
        return specialConsiderations;
    }

    public void setSpecialConsiderations(String specialConsiderations) {
        this.specialConsiderations = specialConsiderations;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSalaryValid() {
        return salaryValid;
    }

    public void setSalaryValid(boolean valid) {
        this.salaryValid = valid;
    }
}
