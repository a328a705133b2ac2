/*
 * Ad list holder that adds the advertisements list to everything QuizBean carries.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

/**
 * 广告列表
 * 
 */
public class AdvListBean extends QuizBean {

	public ArrayList<AdvBean> advertisements;

}
