/*
 * One checkpoint question as received, with its text, image, type, answer key, random, new and
 * pass flags as strings, and its AnswerOptionBean options.
 */
package com.tornevel.haxuan.model;

import java.util.ArrayList;

public class QuestionForCheckpointBean{
	public String id;
	public String question;
	public String question_image;
	public String question_type;
	public String answer_key;
	public String random;
	public String new_flag;
	public String pass_type;
	public ArrayList<AnswerOptionBean> options;
}
