/*
 * Server response holding the checkpoint questions together with integer turn, sub-turn and total
 * star counts.
 */
package com.tornevel.haxuan.model;

import java.util.List;

public class QuestionListBean extends BaseSeverResponseBean {

	public List<QuestionForCheckpointBean> questions;
	public int turn;
	public int subTurn;
	public int totalStars;

}
