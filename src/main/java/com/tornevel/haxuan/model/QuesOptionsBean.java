/*
 * Serializable question option made of the option text and its key, both starting as empty strings
 * and reached through plain getters and setters.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;

public class QuesOptionsBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public String op = "";
	public String opKey = "";
	public String getOp() {
		return op;
	}
	public String getOpKey() {
		return opKey;
	}
	public void setOp(String op) {
		this.op = op;
	}
	public void setOpKey(String opKey) {
		this.opKey = opKey;
	}
	
}
