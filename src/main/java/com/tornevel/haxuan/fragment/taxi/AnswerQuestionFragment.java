/*
 * Shows one question from the fragment arguments, with an optional picture and a list of answer
 * options, and reports results to a ResultCallback. onCreate reads the arguments. onCreateView
 * builds and injects the views once and schedules AnswerListUpdater on the handler. That task
 * later swaps in a second adapter, and onDetach cancels it if it is still pending. A choice comes
 * back through onConfirmWith, which compares the chosen key with correctKey; onTrigger clears the
 * selection and reports true.
 */
package com.tornevel.haxuan.fragment.taxi;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.adapter.AnswerOptionAdapter;
import com.tornevel.haxuan.callback.ConfirmCallback;
import com.tornevel.haxuan.callback.ResultCallback;
import com.tornevel.haxuan.callback.TriggerCallback;
import com.tornevel.haxuan.model.AnswerOptionBean;
import com.tornevel.haxuan.util.AppLogger;
import com.tornevel.haxuan.util.UiHelper;
import com.tornevel.base.view.ListViewInScrollView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题 fragment
 */
public class AnswerQuestionFragment extends Fragment implements TriggerCallback, ConfirmCallback {

	public static final String TAG = AnswerQuestionFragment.class.getSimpleName();
	@ViewInject(2131427802)
	private TextView questionText;
	@ViewInject(2131427803)
	private ImageView picture;
	/**
	 * optionList, adapter, answerList, correctKey and imageType are package-private so
	 * AnswerListUpdater can read them and replace adapter.
	 */
	@ViewInject(2131427804)
	ListViewInScrollView optionList;
	AnswerOptionAdapter adapter;
	List<AnswerOptionBean> answerList = new ArrayList<AnswerOptionBean>();
	private String id;
	private String picUrl;
	private String question;
	String correctKey;
	private String type;
	private View rootView;
	private ResultCallback listener;
	boolean imageType=false;

	private int delayMillis=700;
	Handler handler=new Handler();
	Runnable updateAdapterTask=new AnswerListUpdater(this);
	
	
	/**
	 * A null correctKey gives false, but a null item throws NullPointerException.
	 */
	private boolean isCorrect(String item) {
		return item.equals(correctKey);
	}

	public void setListener(ResultCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onConfirm() {
		
	}

	@Override
	public void onConfirmWith(String selected) {
		if (null != listener) {
			// Sends the question id and whether the chosen key equals correctKey; without a
			// listener the choice is dropped.
			listener.onResult(id, isCorrect(selected));
		}
	}

	@Override
	public void onTrigger() {
		// Needs the adapter created in onCreateView, so it must not be called before the view
		// exists.
		adapter.clearSelection();
		if (null != listener) {
			listener.onResult(id, true);
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		this.id = getArguments().getString("id");
		this.picUrl = getArguments().getString("picurl");
		this.question = getArguments().getString("question");
		this.correctKey = getArguments().getString("correctKey");
		this.type = getArguments().getString("type");
		
		// Only a type of exactly "image" turns imageType on; null, empty or any other value leaves
		// it false.
		if(!TextUtils.isEmpty(type)){
			if(type.equals("image")){
				imageType=true;
			}
		}
		
		// Replaces the initial empty list with the options parcelled into the arguments.
		answerList = getArguments().getParcelableArrayList("options");
		AppLogger.logError(TAG,"onCreate answerList="+answerList);
		super.onCreate(bundle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated once and cached in rootView, so later calls reuse it without
		// rebuilding the adapter or scheduling the updater again.
		if (null == rootView) {
			rootView = inflater.inflate(R.layout.answer_layout, container, false);
			ViewUtils.inject(this, rootView);
			UiHelper.applyAppFont(questionText);
			adapter = new AnswerOptionAdapter(getActivity(), answerList, this, false,true,imageType,correctKey);
			optionList.setAdapter(adapter);
			if (!TextUtils.isEmpty(picUrl)) {
				picture.setVisibility(View.VISIBLE);
				com.lidroid.xutils.BitmapUtils bu = new com.lidroid.xutils.BitmapUtils(getActivity());
				bu.configDefaultLoadingImage(R.drawable.long_answer_pic_pre);
				bu.configDefaultLoadFailedImage(R.drawable.long_answer_pic_pre);
				bu.display(picture, picUrl);
			} else {
				picture.setVisibility(View.GONE);
			}
			questionText.setText(question);
			UiHelper.applyAppFont(questionText);
			// After delayMillis, 700 ms, AnswerListUpdater replaces the adapter built just above.
			handler.postDelayed(updateAdapterTask, delayMillis);
		}
		// A cached rootView may still be attached to its previous parent, and it has to be
		// detached before the framework can add it to the new container.
		ViewGroup v=(ViewGroup)rootView.getParent();
		if(v!=null){
			v.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onDetach() {
		AppLogger.logError(TAG, " onDetach()");
		// Cancels a still-pending AnswerListUpdater so it cannot run after the fragment is
		// detached.
		handler.removeCallbacks(updateAdapterTask);
		super.onDetach();
	}

	
	
}
