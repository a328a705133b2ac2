/*
 * Holds a success flag and a list of common plan groups as SchedulePlanGroupBean.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

public class ScheduleCommPlansBean {
	private boolean success;
	private ArrayList<SchedulePlanGroupBean> commplans;
	
	public ArrayList<SchedulePlanGroupBean> getCommplans() {
		return commplans;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setCommplans(ArrayList<SchedulePlanGroupBean> commplans) {
		this.commplans = commplans;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
	
	@Override
	public String toString() {
		// A null list prints as "null"; otherwise ArrayList.toString prints each group through its
		// own toString inside brackets.
		return "[success:"+success+",commplans:"+commplans+"]";
	}
}
