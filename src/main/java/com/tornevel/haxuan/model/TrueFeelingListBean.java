/*
 * Server response carrying a list of TrueFeelingBean entries.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

/**
 * 有温度瞬间
 *
 */
public class TrueFeelingListBean extends BaseSeverResponseBean{
	  public ArrayList<TrueFeelingBean> infos;
}
