/*
 * Runs a multiple-choice quiz screen with up to four options per question. The question comes
 * either from the serialized OtherProgeamBean in the intent, matched by the "startSeq" extra, or
 * from the server when a "pgId" extra is present. It is shown as text, picture, or picture with
 * text. Tapping an option marks it, may play a sound and submits the result, with replies going to
 * ProgramInfoCallback and ProgramSubmitCallback. All sound effects share one MediaPlayer field,
 * released in onDestroy. Every prompt reuses the single dialog field and the common_dialog_tips
 * layout, hiding the button row it does not use.
 */
package com.tornevel.haxuan.activity.otherprogram;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.MainBaseActivity;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.OtherProgeamBean;
import com.tornevel.haxuan.model.OtherProgramQuesBean;
import com.tornevel.haxuan.model.SubmitTaxiAnswerBean;
import com.tornevel.haxuan.net.HttpClient;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.IOException;
import java.util.HashMap;

/**
 * rightFlag and endFlag hold "1" or "0" and are sent as rightFlg and endFlg. questionIndex and
 * currentQuestion point into programBean.questions, and pgId is empty when the intent carries no
 * "pgId".
 */
public class ProgramActivity extends MainBaseActivity {
	/** 音频媒体播放控制器 */
	private MediaPlayer mediaPlayer;

	/** 图片加载器 */
	private BitmapUtils bitmapUtils;

	/** 题目视图--文字题目及图片题目的布局 */
	@ViewInject(R.id.layoutTextQuestion)
	private RelativeLayout layoutTextQuestion;

	/** 题目视图--图文题目的布局 */
	@ViewInject(R.id.layoutPicQuestion)
	private RelativeLayout layoutPicQuestion;

	/** 题目视图--文字题目 */
	@ViewInject(R.id.tvQuestionText)
	private TextView tvQuestionText;

	/** 题目视图--图片题目的图片 */
	@ViewInject(R.id.ivQuestionPic)
	private ImageView ivQuestionPic;

	/** 题目视图--图文题目的文字 */
	@ViewInject(R.id.tvPicQuestionText)
	private TextView tvPicQuestionText;

	/** 题目视图--图文题目的配图 */
	@ViewInject(R.id.ivPicQuestion)
	private ImageView ivPicQuestion;

	/** 答案视图--选项A状态 */
	@ViewInject(R.id.ivOptionA)
	private ImageView ivOptionA;

	/** 答案视图--选项B状态 */
	@ViewInject(R.id.ivOptionB)
	private ImageView ivOptionB;

	/** 答案视图--选项C状态 */
	@ViewInject(R.id.ivOptionC)
	private ImageView ivOptionC;

	/** 答案视图--选项D状态 */
	@ViewInject(R.id.ivOptionD)
	private ImageView ivOptionD;

	/** 答案视图--选项文字A */
	@ViewInject(R.id.tvOptionA)
	private TextView tvOptionA;

	/** 答案视图--选项文字B */
	@ViewInject(R.id.tvOptionB)
	private TextView tvOptionB;

	/** 答案视图--选项文字C */
	@ViewInject(R.id.tvOptionC)
	private TextView tvOptionC;

	/** 答案视图--选项文字D */
	@ViewInject(R.id.tvOptionD)
	private TextView tvOptionD;

	/** 答对答错信号标识符 1表示答对，0表示答错 */
	String rightFlag = "1";

	/** 结束标识符 0表示不是，1表示是 */
	String endFlag = "0";

	/** 题目Id */
	String qId = "";

	/** 题目索引 */
	int questionIndex = 0;

	/** 游戏头部Bean */
	OtherProgeamBean programBean;

	/** 游戏题目Bean */
	OtherProgramQuesBean currentQuestion;

	/** 游戏过程Seq */
	String seq;

	/** 游戏过程pgId */
	String pgId;

	/** 游戏结果bean */
	SubmitTaxiAnswerBean answerBean;

	/** 提示框对象 */
	AlertDialog dialog;

	/** 提示框--文字提示 */
	TextView dialogText;

	/** 提示框--确认按钮 */
	TextView dialogBtnConfirm;

	/** 退出提示框--取消按钮 */
	TextView dialogBtnCancel;

	/** 退出提示框中需隐藏的布局 */
	RelativeLayout dialogRewardLayout;

	/** 单按钮提示框中需隐藏的布局 */
	RelativeLayout dialogBonusLayout;

	/** 游戏答对题目变量 */
	int rightCount;

	/** 游戏答错题目变量 */
	int wrongCount;

	/** 游戏奖励星星变量 */
	int starCount;

	/** 退出按钮及选项的点击监听 */
	@OnClick({ R.id.ivExit, R.id.tvOptionA, R.id.tvOptionB, R.id.tvOptionC, R.id.tvOptionD })
	public void onClick(View view) {
		// Exit shows the confirmation with the running totals. Each option compares its letter
		// with the trimmed answer, so an answer of " B " makes B correct. A wrong pick paints that
		// option and sets rightFlag to "0" before onAnswerChecked submits.
		switch (view.getId()) {
		case R.id.ivExit:
			showExitDialog(rightCount, wrongCount, starCount);
			playSound(4);
			break;
		case R.id.tvOptionA:
			if (!currentQuestion.answer.trim().toString().equals("A")) {
				ivOptionA.setBackgroundResource(R.drawable.program_option_img_wrong);
				rightFlag = "0";
			} else {
				ivOptionA.setBackgroundResource(R.drawable.program_option_img_selected);
			}
			onAnswerChecked();
			break;
		case R.id.tvOptionB:
			if (!currentQuestion.answer.trim().toString().equals("B")) {
				ivOptionB.setBackgroundResource(R.drawable.program_option_img_wrong);
				rightFlag = "0";
			} else {
				ivOptionB.setBackgroundResource(R.drawable.program_option_img_selected);
			}
			onAnswerChecked();
			break;
		case R.id.tvOptionC:
			if (!currentQuestion.answer.trim().toString().equals("C")) {
				ivOptionC.setBackgroundResource(R.drawable.program_option_img_wrong);
				rightFlag = "0";
			} else {
				ivOptionC.setBackgroundResource(R.drawable.program_option_img_selected);
			}
			onAnswerChecked();
			break;
		case R.id.tvOptionD:
			if (!currentQuestion.answer.trim().toString().equals("D")) {
				ivOptionD.setBackgroundResource(R.drawable.program_option_img_wrong);
				rightFlag = "0";
			} else {
				ivOptionD.setBackgroundResource(R.drawable.program_option_img_selected);
			}
			onAnswerChecked();
		// The D case has no break and falls into default, which only breaks.
		default:
			break;
		}
	}

	/**
	 * 绑定题目数据
	 */
	public void bindQuestion() {
		// 初始化BitmapUtils
		bitmapUtils = new BitmapUtils(this);
		// A new BitmapUtils is built on each bind, with three loader threads and both memory and
		// disk caching on.
		bitmapUtils.configThreadPoolSize(3);
		bitmapUtils.configMemoryCacheEnabled(true);
		bitmapUtils.configDiskCacheEnabled(true);

		// 如果是文字题目(Type=1)
		if (currentQuestion.qType.trim().toString().equals("1")) {
			// Type "1" uses the text layout for text only, with the picture hidden.
			layoutTextQuestion.setVisibility(View.VISIBLE);
			layoutPicQuestion.setVisibility(View.GONE);
			ivQuestionPic.setVisibility(View.GONE);
			tvQuestionText.setText(currentQuestion.question);
		}

		// 如果是图片题目(Type=2)
		if (currentQuestion.qType.trim().toString().equals("2")) {
			// Type "2" reuses the text layout but hides the text and loads pic into the image. A
			// qType matching none of the three branches leaves every visibility as it was.
			layoutTextQuestion.setVisibility(View.VISIBLE);
			layoutPicQuestion.setVisibility(View.GONE);
			tvQuestionText.setVisibility(View.GONE);
			bitmapUtils.display(ivQuestionPic, currentQuestion.pic);
		}

		// 如果是图文题目(Type=3)
		if (currentQuestion.qType.trim().toString().equals("3")) {
			layoutTextQuestion.setVisibility(View.GONE);
			layoutPicQuestion.setVisibility(View.VISIBLE);
			bitmapUtils.display(ivPicQuestion, currentQuestion.pic);
			tvPicQuestionText.setText(currentQuestion.question);
		}

		// Fills option rows in order A to D. Rows past the list size keep their layout visibility,
		// and entries after the fourth are ignored.
		for (int i = 0; i < currentQuestion.options.size(); i++) {
			if (i == 0) {
				tvOptionA.setVisibility(View.VISIBLE);
				tvOptionA.setText(currentQuestion.options.get(i).op);
			}
			if (i == 1) {
				tvOptionB.setVisibility(View.VISIBLE);
				tvOptionB.setText(currentQuestion.options.get(i).op);
			}
			if (i == 2) {
				tvOptionC.setVisibility(View.VISIBLE);
				tvOptionC.setText(currentQuestion.options.get(i).op);
			}
			if (i == 3) {
				tvOptionD.setVisibility(View.VISIBLE);
				tvOptionD.setText(currentQuestion.options.get(i).op);
			}
		}
	}

	/** 未结束时播放答题结果音效，然后提交答案 */
	public void onAnswerChecked() {
		// On the last question (endFlag "1") the right/wrong sound is skipped, but the answer is
		// still submitted.
		if (!endFlag.equals("1")) {
			if (rightFlag.equals("1")) {
				playSound(0);
			} else {
				playSound(1);
			}
		}
		submitAnswer();
	}

	/** 播放音频 */
	public void playSound(int type) {
		// Only a finished player is released. One still playing is kept, and then every case below
		// skips, so a new effect never cuts off a running one.
		if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// Codes 0–4 select the correct, wrong, applause, unfortunate and toy_trumpet raw sounds;
		// any other value plays nothing.
		switch (type) {
		case 0:
			if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
				// create is static, so calling it through the field works even when the field is
				// null. The player create returns is already prepared, and stop then prepare take
				// it through Stopped back to Prepared before start. Errors are only printed.
				mediaPlayer = mediaPlayer.create(this, R.raw.correct);
				if (mediaPlayer != null) {
					mediaPlayer.stop();
				}
				try {
					mediaPlayer.prepare();
					mediaPlayer.start();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			break;
		case 1:
			if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
				mediaPlayer = mediaPlayer.create(this, R.raw.wrong);
				if (mediaPlayer != null) {
					mediaPlayer.stop();
				}
				try {
					mediaPlayer.prepare();
					mediaPlayer.start();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			break;
		case 2:
			if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
				mediaPlayer = mediaPlayer.create(this, R.raw.applause);
				if (mediaPlayer != null) {
					mediaPlayer.stop();
				}
				try {
					mediaPlayer.prepare();
					mediaPlayer.start();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			break;
		case 3:
			if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
				mediaPlayer = mediaPlayer.create(this, R.raw.unfortunate);
				if (mediaPlayer != null) {
					mediaPlayer.stop();
				}
				try {
					mediaPlayer.prepare();
					mediaPlayer.start();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			break;
		case 4:
			if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
				mediaPlayer = mediaPlayer.create(this, R.raw.toy_trumpet);
				if (mediaPlayer != null) {
					mediaPlayer.stop();
				}
				try {
					mediaPlayer.prepare();
					mediaPlayer.start();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}

	/** 游戏是否结束提示弹窗 */
	private void showExitDialog(int rightCount, int wrongCount, int starCount) {
		// Drops the reference to any earlier dialog and builds a fresh non-cancelable one. The
		// layout goes into the window after show().
		if (dialog != null) {
			dialog = null;
		}
		dialog = new AlertDialog.Builder(this).create();
		dialog.setCancelable(false);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.common_dialog_tips);

		dialogText = (TextView) window.findViewById(R.id.tvContent);
		dialogBtnConfirm = (TextView) window.findViewById(R.id.tvDialogConfirm);
		dialogBtnCancel = (TextView) window.findViewById(R.id.tvDialogCancel);
		// The single-button row is hidden, leaving confirm (ProgramExitClickListener) and cancel
		// (ProgramCancelClickListener).
		dialogRewardLayout = (RelativeLayout) window.findViewById(R.id.layoutSingleButton);
		dialogRewardLayout.setVisibility(View.GONE);
		dialogBtnConfirm.setOnClickListener(new ProgramExitClickListener(this));
		dialogBtnCancel.setOnClickListener(new ProgramCancelClickListener(this));

		// Remaining is list size minus the current index, so the current question counts as
		// unanswered: 10 questions at index 3 gives 7. The text sums right and wrong as the
		// answered count.
		int residueCount = programBean.questions.size() - questionIndex;
		dialogText.setText("本期已答" + (rightCount + wrongCount) + "题," + "答对" + rightCount + "题," + "答错" + wrongCount + "题," + "奖励" + starCount + "个星星，" + "还有" + residueCount + "题未答,确认要退出吗？");
	}

	/** 单按钮提示弹窗 */
	void showMessageDialog(String string) {
		// Same build as the exit prompt but with the double-button row hidden. Its only button
		// closes via ProgramDismissClickListener.
		if (dialog != null) {
			dialog = null;
		}
		dialog = new AlertDialog.Builder(this).create();
		dialog.setCancelable(false);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.common_dialog_tips);

		dialogText = (TextView) window.findViewById(R.id.tvContent);
		dialogBtnConfirm = (TextView) window.findViewById(R.id.tvConfirm);
		dialogBonusLayout = (RelativeLayout) window.findViewById(R.id.layoutDoubleButton);
		dialogBonusLayout.setVisibility(View.GONE);
		dialogText.setText(string);
		dialogBtnConfirm.setOnClickListener(new ProgramDismissClickListener(this));
	}

	/**
	 * With confirm true it plays applause and labels the button from answerBean.btnText, falling
	 * back to a fixed label when that is empty. The button then goes to ProgramShareClickListener.
	 * With confirm false it plays the unfortunate sound and the button goes to
	 * ProgramCloseClickListener. answerBean must be set before a true call.
	 */
	void showRewardDialog(String message, boolean confirm) {
		if (dialog != null) {
			dialog = null;
		}
		dialog = new AlertDialog.Builder(this).create();
		dialog.setCancelable(false);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.common_dialog_tips);

		dialogText = (TextView) window.findViewById(R.id.tvContent);
		dialogBtnConfirm = (TextView) window.findViewById(R.id.tvConfirm);
		dialogBonusLayout = (RelativeLayout) window.findViewById(R.id.layoutDoubleButton);
		dialogBonusLayout.setVisibility(View.GONE);
		dialogText.setText(message);

		if (confirm) {
			playSound(2);
			if (!answerBean.btnText.equals("")) {
				dialogBtnConfirm.setText(answerBean.btnText);
			} else {
				dialogBtnConfirm.setText("抢红包");
			}
			dialogBtnConfirm.setOnClickListener(new ProgramShareClickListener(this, confirm));
		} else {
			playSound(3);
			dialogBtnConfirm.setOnClickListener(new ProgramCloseClickListener(this, confirm));
		}
	}

	final void showResultDialog(int rightCount, int wrongCount, int starCount) {
		if (dialog != null) {
			dialog = null;
		}
		dialog = new AlertDialog.Builder(this).create();
		dialog.setCancelable(false);
		dialog.show();

		Window window = dialog.getWindow();
		window.setContentView(R.layout.common_dialog_tips);

		dialogText = (TextView) window.findViewById(R.id.tvContent);
		dialogBtnConfirm = (TextView) window.findViewById(R.id.tvConfirm);
		dialogBonusLayout = (RelativeLayout) window.findViewById(R.id.layoutDoubleButton);
		dialogBonusLayout.setVisibility(View.GONE);

		// Zero right answers gives the no-reward text and the unfortunate sound. Otherwise stars
		// are shown, with applause only when nothing was wrong: 5 right and 0 wrong plays it, 5
		// right and 1 wrong plays nothing.
		if (rightCount == 0) {
			dialogText.setText("本期共答" + (rightCount + wrongCount) + "题，" + "答对" + rightCount + "题，" + "答错" + wrongCount + "题，" + "什么奖励也没有。");
			playSound(3);
		} else {
			dialogText.setText("本期共答" + (rightCount + wrongCount) + "题，" + "答对" + rightCount + "题，" + "答错" + wrongCount + "题，" + "奖励" + starCount + "星星。");
			if (wrongCount == 0) {
				playSound(2);
			}
		}

		// rightCount is handed to the next step through ProgramAddressClickListener.
		dialogBtnConfirm.setOnClickListener(new ProgramAddressClickListener(this, rightCount));
	}

	/**
	 * 请求题目数据
	 */
	private void requestQuestion() {
		// Asks getQForInPic for the question of programBean.quizId. ProgramInfoCallback receives
		// this activity twice.
		String url = AppPaths.baseUrl + "getQForInPic";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("ctype", "1");
		params.put("vsn", AppPaths.version);
		params.put("quizId", programBean.quizId);
		HttpClient.request(this, url, new ProgramInfoCallback(this, this), params);
	}

	/**
	 * 提交答题结果
	 */
	@SuppressLint("NewApi")
	private void submitAnswer() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("uid", Prefs.getString("uid"));
		map.put("ctype", "1");
		map.put("vsn", AppPaths.version);
		map.put("quizId", programBean.quizId);

		String extraUrl = AppPaths.baseUrl + "submitWinInfo";

		// 没有pgId时按活动接口提交
		if (pgId.equals("")) {
			map.put("bigActivityId", getIntent().getExtras().getString("bigActivityId", ""));
			map.put("activityId", getIntent().getExtras().getString("activityId", ""));
			extraUrl = AppPaths.baseUrl + "activitySubmitWinInfo";
		} else {
			map.put("pgId", pgId);
		}
		// These fields describe the single answer being submitted.
		map.put("qId", qId);
		map.put("rightFlg", rightFlag);
		map.put("seq", seq);
		map.put("endFlg", endFlag + "");
		HttpClient.request(this, extraUrl, new ProgramSubmitCallback(this, this), map);
	}

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_program);
		// Injection must follow setContentView, since the annotated views are found in that
		// layout.
		ViewUtils.inject(this);

		// programBean is read before the branch because both paths use it: the local path for
		// questions and counters, the server path for quizId.
		programBean = (OtherProgeamBean) getIntent().getSerializableExtra("OtherProgeamBeans");
		pgId = getIntent().getExtras().getString("pgId", "");

		// 没有pgId时使用传入的题目
		if (pgId.equals("")) {
			seq = getIntent().getExtras().getString("startSeq", "");
			rightCount = programBean.rN;
			wrongCount = programBean.eN;
			starCount = programBean.pt;
			// Binds the question whose trimmed seq equals startSeq, and matching the last entry
			// marks the run as ending. With no match, currentQuestion stays null and nothing is
			// bound. With several matches, each is bound in turn and the last one stays.
			for (int i = 0; i < programBean.questions.size(); i++) {
				if (programBean.questions.get(i).seq.trim().toString().equals(seq.trim().toString())) {
					if (i == programBean.questions.size() - 1) {
						this.endFlag = "1";
					}
					this.questionIndex = i;
					this.currentQuestion = programBean.questions.get(i);
					this.qId = this.currentQuestion.qId;
					bindQuestion();
				}
			}
		} else {
			// 有pgId时从服务器获取题目
			requestQuestion();
		}
	}

	public void openActivity(Class<? extends Activity> page, Bundle bundle) {
		startActivity(new Intent(this, page).putExtras(bundle));
	}

	@Override
	protected void onDestroy() {
		// Releases the shared sound player so it does not outlive the screen.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}
}
