/*
 * Extends course work with attemptCount, gradebookScoreTiming and learningStandard, plus its own
 * gradable2 flag behind isGradable and setIsGradable.
 */
package com.melnofen.android.bblearnstream.bean;

public class BbStreamScormBean extends BbStreamCourseWorkBean
{
    public int attemptCount;
    public String gradebookScoreTiming;
    public boolean gradable2;
    public String learningStandard;

    public BbStreamScormBean()
    {
    }

    public int getAttemptCount()
    {
        return attemptCount;
    }

    public String getGradebookScoreTiming()
    {
        return gradebookScoreTiming;
    }

    public String getLearningStandard()
    {
        return learningStandard;
    }

    public boolean isGradable()
    {
        return gradable2;
    }

    public void setAttemptCount(int i)
    {
        attemptCount = i;
    }

    public void setGradebookScoreTiming(String s)
    {
        gradebookScoreTiming = s;
    }

    /**
     * Overrides the superclass setter, so a call through a BbStreamCourseWorkBean reference writes
     * gradable2, which isGradable returns; the superclass version doesn't run.
     */
    @Override
    public void setIsGradable(boolean flag)
    {
        gradable2 = flag;
    }

    public void setLearningStandard(String s)
    {
        learningStandard = s;
    }
}
