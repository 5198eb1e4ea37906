/*
 * Names the planner_contact_advisor protocol; parameter() returns the Params object built with
 * this instance, listing the email_subject and email_body keys.
 */
package com.melnofen.android.protocols;

import unnamed.Protocol;

public final class PlannerContactAdvisor implements Protocol<PlannerContactAdvisor.Params>
{
    public final Params params = new Params();

    @Override
    public final Params parameter()
    {
        return params;
    }

    @Override
    public final String name()
    {
        return "planner_contact_advisor";
    }

    public final class Params implements Parameter
    {
        public final String EMAIL_SUBJECT = "email_subject";
        public final String EMAIL_BODY = "email_body";
    }
}
