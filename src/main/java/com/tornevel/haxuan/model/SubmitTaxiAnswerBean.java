/*
 * Result of an answer submission: title, URL, credits, a message and button text; both button text
 * fields start empty.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;

public class SubmitTaxiAnswerBean extends H5Bean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title;
	public String url;
	public String gainCredit;
	public String commMsg;
	public String quizAnswerCredit;
	public String btnText="";
	public String btnTxt="";
}
