/*
 * Carries an activity id, its bigger activity id, a type code, and two flags that say whether to
 * pop up the user-defined-info and fill-info prompts.
 */
package com.tornevel.haxuan.model;

public class PtMsgBean {
	public String type;
	public String activityId;
	public String bigActivityId;
	public boolean needPopUserDefineInfo;
	public boolean needPopFillInfo;
	
	/**
	 * The arguments go activityId, bigActivityId, then type, which is not the order the fields are
	 * declared in, so check the order at each call.
	 */
	public PtMsgBean(String activityId, String bigActivityId, String type,
			boolean needPopUserDefineInfo, boolean needPopFillInfo) {
		this.activityId = activityId;
		this.bigActivityId = bigActivityId;
		this.type = type;
		this.needPopUserDefineInfo = needPopUserDefineInfo;
		this.needPopFillInfo = needPopFillInfo;
	}
	
	
}
