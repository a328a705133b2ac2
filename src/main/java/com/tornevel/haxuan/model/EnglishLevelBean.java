/*
 * Serializable grade entry: id, description, picture and its list of books.
 */
package com.tornevel.haxuan.model;

import java.io.Serializable;
import java.util.ArrayList;

public class EnglishLevelBean implements Serializable  {

	private static final long serialVersionUID = 1L;
	public String gradeId;
    public String gradeDesc;
    public String gradePic;
	public ArrayList<LevelListBean> books;
}
