/*
 * Checks that converting a schedule plan chosen by weekday into its database form joins the
 * weekday list and the child list with commas.
 */
package com.tornevel.base.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class SchedulePlanBeanTest {

    @Test
    public void aPlanByWeekdayIsStoredWithItsDaysJoined() {
        SchedulePlanBean plan = new SchedulePlanBean();
        plan.setByWeekDays(Arrays.asList("1", "3"));
        plan.setChilds(Arrays.asList("a", "b"));
        SchedulePlanBeanForDB stored = new SchedulePlanBeanForDB();
        SchedulePlanBean.convertToSchedulePlanBeanForDB(plan, stored);
        // No date days were set on the plan, so the converted field is compared with an empty
        // string rather than null.
        assertEquals("", stored.getByDateDays());
        assertEquals("1,3", stored.getByWeekDays());
        assertEquals("a,b", stored.getChilds());
    }
}
