/*
 * Shows one ProgramBean picture per cell of program_grid_item. A tap looks at programOrActivity: a
 * program standing for an event becomes an EventBean for EventRouter, and any other program goes
 * to H5Router as it is.
 */
package com.tornevel.haxuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.common.BaseListAdapter;
import com.tornevel.haxuan.model.EventBean;
import com.tornevel.haxuan.model.ProgramBean;
import com.tornevel.haxuan.route.EventRouter;
import com.tornevel.haxuan.route.H5Router;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

/**
 * The feed's program grid: one picture per program. A tap opens the program, or the event it
 * stands for.
 */
public class ProgramGridAdapter extends BaseListAdapter<ProgramBean> {

	private final BitmapUtils imageLoader;

	public ProgramGridAdapter(Context context, ArrayList<ProgramBean> programs) {
		super(context, programs);
		imageLoader = new BitmapUtils(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.program_grid_item, parent, false);
		}
		final ProgramBean program = items.get(position);
		imageLoader.display((ImageView) convertView.findViewById(R.id.program_pic), program.pic);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the exact string "activity" goes to EventRouter; any other value, null
				// included, goes to H5Router with the program.
				if ("activity".equals(program.programOrActivity)) {
					// EventRouter takes an EventBean, so one is built here: the id, activityType
					// and voteType are set first, then copyProperties(program) adds the rest.
					EventBean event = new EventBean();
					event.activityId = program.activityId;
					event.activityType = program.activityType;
					event.voteType = program.voteType;
					event.copyProperties(program);
					EventRouter.start(context, event);
				} else {
					H5Router.start(context, program);
				}
			}
		});
		return convertView;
	}
}
