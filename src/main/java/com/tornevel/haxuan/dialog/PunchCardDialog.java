/*
 * Dialog fragment that shows the result of a daily punch: a star calculation line and tips. It is
 * built through newInstance, which puts the bean and index into the arguments; onCreate reads them
 * back so they survive recreation. Tapping the card dismisses the dialog and posts message 1 to
 * CardFlipHandler after a three-second delay.
 */
package com.tornevel.haxuan.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.model.DailyPunchSubmitBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class PunchCardDialog extends DialogFragment {

	private DailyPunchSubmitBean bean;
	
	@ViewInject(R.id.stats)
	private TextView statsView;
	
	@ViewInject(R.id.tips)
	private TextView tipsView;
	
	/**
	 * Keeps -2 when no arguments were set.
	 */
	int index = -2;
	
	public static PunchCardDialog newInstance(DailyPunchSubmitBean bean, int index) {
		PunchCardDialog dialog = new PunchCardDialog();
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		bundle.putInt("index", index);
		dialog.setArguments(bundle);
		return dialog;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			bean = (DailyPunchSubmitBean) bundle.getSerializable("bean");
			index = bundle.getInt("index");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View flipView = inflater.inflate(R.layout.dialog_punch, container, false);
		ViewUtils.inject(this, flipView);
		
		// With baseStars 5, timeDouble 2, continueStars 3 and totalStars 13, this shows
		// "5x2+3=13颗".
		String stats = String.format("%dx%d+%d=%d颗", bean.baseStars, bean.timeDouble, bean.continueStars, bean.totalStars);
		statsView.setText(stats);
		
		// Each comma in the tips starts a new line, so "a,b" shows as two lines.
		tipsView.setText(bean.punchTips.replace(',', '\n'));
		
		return flipView;
	}
	
	/**
	 * 打卡后接收延时消息的Handler对象
	 */
	Handler handler = new CardFlipHandler(this);
	
	@OnClick(R.id.flip_card)
	public void punchCard(View view) {
		dismiss();
		// The handler is sent the message after dismiss, so CardFlipHandler's work happens three
		// seconds later, with the dialog already closed.
		handler.sendEmptyMessageDelayed(1, 3000);
	}
}
