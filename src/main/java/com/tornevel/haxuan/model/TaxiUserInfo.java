/*
 * Student name, class, school and phone, plus the taxiPlayed flag.
 */
package com.tornevel.haxuan.model;

public class TaxiUserInfo {

	public String studentName;
	public String className;
	public String schoolName;
	public String studentPhone;
	public boolean taxiPlayed;

}
