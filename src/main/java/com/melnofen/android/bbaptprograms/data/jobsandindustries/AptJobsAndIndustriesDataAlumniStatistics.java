/*
 * Mutable holder for the alumni statistics item. It holds median salary, hourly rate, graduation
 * rate, graduates per year, post-graduation employment and a currency symbol. Separate flags tell
 * whether the salary and graduate figures are usable. All values start at Java defaults (0, false,
 * null) and are filled through setters, and nothing here derives one value from another.
 */
package com.melnofen.android.bbaptprograms.data.jobsandindustries;

/**
 * Wrapper for the jobs and industries alumni statistics data.
 */
public class AptJobsAndIndustriesDataAlumniStatistics extends AptJobsAndIndustriesDataBase
{

    /**
     * Hours in a working year, 40 a week times 52 weeks. Dividing an annual salary by it gives an
     * hourly rate: for example, 52000 / 2080 = 25.0.
     */
    public static final double HOURS_AVAILABLE_ANNUALLY = 2080.0D;
    private double medianSalary;
    private boolean salaryValid;
    private double hourlyRate;
    private double graduationRate;
    private int graduatesPerYear;
    private boolean graduateValid;
    private double pgEmployment;
    private String currencySymbol;

    public AptJobsAndIndustriesDataAlumniStatistics(AptJobsAndIndustriesDataBase$AptProgramsJobsAndIndustryItemType aptProgramsJobsAndIndustryItemType)
    {
        super(aptProgramsJobsAndIndustryItemType);
    }

    public double getMedianSalary()
    {
        return medianSalary;
    }

    public void setMedianSalary(double medianSalary)
    {
        this.medianSalary = medianSalary;
    }

    public double getHourlyRate()
    {
        return hourlyRate;
    }

    public void setHourlyRate(double hourlyRate)
    {
        this.hourlyRate = hourlyRate;
    }

    public double getGraduationRate()
    {
        return graduationRate;
    }

    public void setGraduationRate(double graduationRate)
    {
        this.graduationRate = graduationRate;
    }

    public int getGraduatesPerYear()
    {
        return graduatesPerYear;
    }

    public void setGraduatesPerYear(int graduatesPerYear)
    {
        this.graduatesPerYear = graduatesPerYear;
    }

    public double getPGEmployment()
    {
        return pgEmployment;
    }

    public void setPGEmployment(double pgEmployment)
    {
        this.pgEmployment = pgEmployment;
    }

    /**
     * Defaults to false, so graduate figures read as unusable until setGraduateValid(true) is
     * called.
     */
    public boolean isGraduateValid()
    {
        return graduateValid;
    }

    public void setGraduateValid(boolean graduateValid)
    {
        this.graduateValid = graduateValid;
    }

    public boolean isSalaryValid()
    {
        return salaryValid;
    }

    public void setSalaryValid(boolean salaryValid)
    {
        this.salaryValid = salaryValid;
    }

    public String getCurrencySymbol()
    {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol)
    {
        this.currencySymbol = currencySymbol;
    }
}
