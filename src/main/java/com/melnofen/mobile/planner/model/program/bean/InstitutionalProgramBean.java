/*
 * Extends BaseProgramBean with a degree and a list of PlanBean, converting to and from a native
 * InstitutionalProgram. The base class handles the shared program fields first, and then the plans
 * and the degree are added on top.
 */
package com.melnofen.mobile.planner.model.program.bean;

import com.melnofen.mobile.planner.model.plan.Plan;
import com.melnofen.mobile.planner.model.plan.bean.PlanBean;
import com.melnofen.mobile.planner.model.program.InstitutionalProgram;

import java.util.ArrayList;

public class InstitutionalProgramBean extends BaseProgramBean {

    /**
     * Degree.
     */

    private int degree;

    /**
     * Program plans.
     */

    private ArrayList<PlanBean> plans = new ArrayList<PlanBean>();

    public InstitutionalProgramBean() {
    }

    /**
     * Convert to native InstitutionalProgram.
     *
     * @param program the InstitutionalProgram
     */

    public void convertToNativeObject(InstitutionalProgram program) {
        super.convertToNativeObject(program);

        if (getPlans() != null && getPlans().size() > 0) {
            ArrayList<Plan> list = new ArrayList<Plan>();
            for (int i = 0; i < getPlans().size(); i++) {
                if (getPlans().get(i) != null) {
                    list.add(getPlans().get(i).toNativeObject());
                }
            }
            program.setPlans(list);
        }
        program.SetDegree(getDegree());
    }

    public int getDegree() {
        return degree;
    }

    public ArrayList<PlanBean> getPlans() {
        return plans;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public void setPlans(ArrayList<PlanBean> plans) {
        this.plans = plans;
    }


    @Override
    public InstitutionalProgram toNativeObject() {
        InstitutionalProgram instProg = new InstitutionalProgram();
        // The static type of instProg selects the InstitutionalProgram overload, so plans and
        // degree are included.
        convertToNativeObject(instProg);
        return instProg;
    }


    public InstitutionalProgramBean(InstitutionalProgram iprog) {

        // The base constructor runs its own null and isNull() check, so such input leaves every
        // field at its default under both guards.
        super(iprog);

        if (iprog != null && !iprog.isNull()) {

            if (iprog.GetPlans() != null && !iprog.GetPlans().isNull())
            {
                for (Plan p : iprog.getPlans()) {
                    PlanBean plBn = new PlanBean(p);
                    plans.add(plBn);
                }
            }

            degree = iprog.GetDegree();

        }
    }

}
