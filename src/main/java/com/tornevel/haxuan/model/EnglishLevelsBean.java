/*
 * Serializable holder for the list of grades and their books.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;
import java.util.List;

/**
 * 英语级别
 */
public class EnglishLevelsBean implements Serializable  {

	private static final long serialVersionUID = 1L;
	public List<EnglishLevelBean> gradesAndBooks;//年级
}
