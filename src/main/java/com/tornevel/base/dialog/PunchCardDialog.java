/*
 * Shows the result of a daily check-in: a star calculation line and a list of tips. Both come from
 * a DailyPunchSubmitBean passed in the fragment arguments. The confirm button is bound by
 * @OnClick; it logs an event, dismisses the dialog and posts a delayed message to a
 * PunchCardHandler built with this fragment.
 */
package com.tornevel.base.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevel.base.R;
import com.tornevel.base.common.BaseApplication;
import com.tornevel.haxuan.model.DailyPunchSubmitBean;
import com.tornevel.base.util.Logger;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class PunchCardDialog extends DialogFragment {
	private DailyPunchSubmitBean bean;
	@ViewInject(R.id.punch_stats)
	private TextView statsView;
	@ViewInject(R.id.punch_tips)
	private TextView tipsView;
	/**
	 * Stays -2 when there are no arguments. Bundle.getInt returns 0 if the arguments lack "index".
	 */
	int index = -2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			bean = (DailyPunchSubmitBean) args.getSerializable("bean");
			index = args.getInt("index");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_punchcard, container,
				false);
		// Must run before statsView and tipsView are used, because it fills those fields from
		// their @ViewInject ids.
		ViewUtils.inject(this, view);
		String formatString = "%dx%d+%d=%d颗";
		// bean must have come through the arguments, since it is read here without a check. For
		// example, baseStars 5, timeDouble 2, continueStars 3 and totalStars 13 give "5x2+3=13颗".
		String stats = String.format(formatString, bean.baseStars,
				bean.timeDouble, bean.continueStars, bean.totalStars);
		statsView.setText(stats);
		// Each ASCII comma becomes a line break, so "a,b" shows as two lines.
		tipsView.setText(bean.punchTips.replace(',', '\n'));
		return view;
	}

	@OnClick(R.id.punch_confirm)
	public void punchCard(View v) {
		Logger.logEvent(BaseApplication.getInstance(),
				"klj-241-xxdk-0-btn-t-confirm");
		dismiss();
		// Message 1 reaches the handler 800 ms later, after the dialog has been dismissed.
		handler.sendEmptyMessageDelayed(1, 800);
	}

	Handler handler = new PunchCardHandler(this);
}
