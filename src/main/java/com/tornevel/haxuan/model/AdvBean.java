/*
 * Ad record stored in ad_table through xUtils annotations. Besides its own fields it carries
 * whatever H5Bean holds. The voteType, pgId and activityTitle fields sit alongside the jump fields
 * that describe where an ad leads. The class overrides equals so that two ads loaded separately
 * can be compared by their content.
 */
package com.tornevel.haxuan.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;

/**
 * 广告对象
 * 
 */
@Table(name = "ad_table")
public class AdvBean extends H5Bean implements Serializable {
	@Transient
	private static final long serialVersionUID = 1183962169105610383L;
	@Column(column = "activityId")
	public String activityId;
	@Id(column="pic")
	public String pic;
	@Column(column = "jumpParamOrUrlTitle")
	public String jumpParamOrUrlTitle;
	@Column(column = "jumpParamOrUrl")
	public String jumpParamOrUrl;
	@Id
	public String id;
	@Column(column = "desc")
	public String desc;
	@Column(column = "jumpType")
	public String jumpType;
	@Column(column = "activityAreaType")
	public String activityAreaType;
	@Column(column = "activityType")
	public String activityType;
	@Column(column = "voteType")
	public String voteType;//投票内容类型
	@Column(column = "pgId")
	public String pgId;//广告对应的跳转ID
	@Column(column = "activityTitle")
	public String activityTitle;//活动标题
	
	@Override
	public boolean equals(Object o) {
		// The check returns true at once for the same instance and false for anything that is not
		// an AdvBean. Otherwise it compares the fields one at a time and returns false at the
		// first mismatch. desc, jumpType and pic count as matching when both are null. id,
		// activityTitle and any inherited fields play no part in the result.
		if(this==o){
			return true;
		}else if(!(o instanceof AdvBean)){
			return false;
		}else{
			AdvBean adV = (AdvBean) o;
			if(null==desc?null!=adV.desc:!desc.equals(adV.desc)){
				return false;
			}
			if(null==jumpType?null!=adV.jumpType:!jumpType.equals(adV.jumpType)){
				return false;
			}
			if(null==pic?null!=adV.pic:!pic.equals(adV.pic)){
				return false;
			}
			if(null==jumpParamOrUrl||!jumpParamOrUrl.equals(adV.jumpParamOrUrl)){
				return false;
			}
			if(null==jumpParamOrUrlTitle||!jumpParamOrUrlTitle.equals(adV.jumpParamOrUrlTitle)){
				return false;
			}
			if(null==activityId||!activityId.equals(adV.activityId)){
				return false;
			}
			if(null==activityAreaType||!activityAreaType.equals(adV.activityAreaType)){
				return false;
			}			
			if(null==activityType||!activityType.equals(adV.activityType)){
				return false;
			}
			if(null==voteType||!voteType.equals(adV.voteType)){
				return false;
			}
			if(null==pgId||!pgId.equals(adV.pgId)){
				return false;
			}
			return true;
		}
	}
	
	
}
