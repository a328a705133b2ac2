/*
 * Builds the launch intent for an H5Bean. An InteractBean supplies its own id and type fields; any
 * other bean is read as a ProgramBean. Types 1, 2, 3 and 5 map to fixed screens. Type 6 copies
 * fields into a new EventBean and gets its intent from EventRouter. Every other number opens
 * OtherProgramActivity. Each intent then gets programId and the original bean.
 */
package com.tornevel.haxuan.route;

import android.content.Context;
import android.content.Intent;

import com.tornevel.haxuan.activity.happyJump.HappyJumpMainActivity;
import com.tornevel.haxuan.activity.otherprogram.H5InteractActivity;
import com.tornevel.haxuan.activity.otherprogram.OtherProgramActivity;
import com.tornevel.haxuan.activity.taxi.TypeChoiceActivity;
import com.tornevel.haxuan.activity.teatime.TeatimeHomeActivity;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.model.H5Bean;
import com.tornevel.haxuan.model.InteractBean;
import com.tornevel.haxuan.model.ProgramBean;

public class H5Router {
	public static void start(Context context, H5Bean bean) {
		context.startActivity(createIntent(context, bean));
	}

	public static Intent createIntent(Context mContext, H5Bean typeClick) {
		Intent mintent = null;
		String id = null;
		String programType = null;
		// Anything that is not an InteractBean is cast to ProgramBean, so callers may pass only
		// these two kinds.
		if(typeClick instanceof InteractBean) {
			id = ((InteractBean)typeClick).programId;
			programType = ((InteractBean)typeClick).programType;
		} else {
			id = ((ProgramBean)typeClick).id;
			programType = ((ProgramBean)typeClick).programOrActivityType;
		}
		
		// programType must hold a whole number, or parseInt throws. "4" and other unlisted numbers
		// fall to default. Example: "6" with an InteractBean whose activityType is "2" and
		// voteType "1" gives PicVoteActivity through EventRouter.
		switch (Integer.parseInt(programType)) {
		case 1:
			mintent = new Intent(mContext, TypeChoiceActivity.class);
			break;
		case 2:
			mintent = new Intent(mContext, TeatimeHomeActivity.class);
			break;
		case 3:
			mintent = new Intent(mContext, HappyJumpMainActivity.class);
			break;
		case 5:
			mintent = new Intent(mContext, H5InteractActivity.class);
			break;
		case 6:
			if(typeClick instanceof InteractBean) {
				InteractBean interactBean = (InteractBean) typeClick;
				EventBean eventBean = new EventBean();
				// Fills the fields EventRouter reads to pick a screen; only the InteractBean
				// branch also copies activityTitle, which type-list screens show.
				eventBean.activityId = interactBean.activityId;
				eventBean.activityType = interactBean.activityType;
				eventBean.voteType = interactBean.voteType;
				eventBean.activityTitle = interactBean.activityTitle;
				eventBean.copyProperties(typeClick);
				mintent = EventRouter.createIntent(mContext, eventBean);
			} else {
				ProgramBean programBean = (ProgramBean) typeClick;
				EventBean eventBean = new EventBean();
				eventBean.activityId = programBean.activityId;
				eventBean.activityType = programBean.activityType;
				eventBean.voteType = programBean.voteType;
				eventBean.copyProperties(typeClick);
				mintent = EventRouter.createIntent(mContext, eventBean);
			}
			break;
		default:
			mintent = new Intent(mContext, OtherProgramActivity.class);
		}
		// Added after the switch, so intents from EventRouter get these too. Because the key is
		// the same, "bean" replaces the EventBean that EventRouter stored with the original
		// H5Bean, while its activityId extra stays.
		mintent.putExtra("programId", id);
		mintent.putExtra("bean", typeClick);
		return mintent;
	}
}
