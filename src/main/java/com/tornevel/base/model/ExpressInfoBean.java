/*
 * Plain data holder with public mutable fields and no checks, so any of them may stay null.
 */
package com.tornevel.base.model;

import java.util.ArrayList;

/**
 * Tracking of one order: the steps (newest first), the company, its logo and the tracking number.
 */
public class ExpressInfoBean {
	public ArrayList<ExpressItemBean> expressInfo;
	public String expressCompany;
	public String expressNo;
	public String expressCompanyLogo;
}
