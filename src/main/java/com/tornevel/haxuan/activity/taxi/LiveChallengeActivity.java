/*
 * Runs one round of a live quiz from the LiveChoiceBean passed in the intent. All times are
 * measured against the bean's currentTime, not the device clock. The round index picks a question.
 * If that question's end time is still ahead, its fragment is shown and subTimer counts down to
 * the end. If a later question exists, mainTimer counts down to that question's start. Both timers
 * are LiveCountdownTimer instances holding this activity, and onDestroy cancels whichever were
 * created.
 */
package com.tornevel.haxuan.activity.taxi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.NetBaseActivity;
import com.tornevel.haxuan.callback.ResultCallback;
import com.tornevel.haxuan.fragment.taxi.AnswerQuestionFragment;
import com.tornevel.haxuan.model.AnswerOptionBean;
import com.tornevel.haxuan.model.LiveChoiceBean;
import com.tornevel.haxuan.model.LiveChoiceQuestionBean;
import com.tornevel.haxuan.model.LiveQuestionBean;

import java.util.ArrayList;

/**
 * 直播答题: round "jiti" shows question number round of "LiveChoiceBeans" while its time runs
 * (subTimer, in hintView), and counts down to the next question (mainTimer, hour/minute/second),
 * which opens the next round.
 */
public class LiveChallengeActivity extends NetBaseActivity implements ResultCallback {

	LiveCountdownTimer mainTimer;
	LiveCountdownTimer subTimer;
	/**
	 * Set to true only in the same step that creates subTimer. subTimer stays null when the
	 * question had already ended, and onDestroy checks this flag rather than testing for null.
	 */
	boolean hasSubTimer = false;
	TextView hintView;
	TextView hourText;
	TextView minuteText;
	TextView secondText;
	LiveChoiceBean choiceBean;
	int questionIndex;
	int round;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		title = getString(R.string.live_challenge_title);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_challenge);
		hintView = getView(R.id.live_hint);
		hourText = getView(R.id.live_hour);
		minuteText = getView(R.id.live_minute);
		secondText = getView(R.id.live_second);
		getView(R.id.live_cancel).setOnClickListener(new CancelTimersClickListener(this));
		// A missing "jiti" extra defaults to round 0. questionIndex starts equal to the round.
		round = getIntent().getIntExtra("jiti", 0);
		questionIndex = round;
		choiceBean = (LiveChoiceBean) getIntent().getSerializableExtra("LiveChoiceBeans");
		// Returns early, with no question and no timers, when the bean or its list is missing or
		// the round lies past the last question. For example, round 3 with three questions returns
		// here.
		if (choiceBean == null || choiceBean.getQuestions() == null || questionIndex >= choiceBean.getQuestions().size()) {
			return;
		}
		LiveChoiceQuestionBean question = choiceBean.getQuestions().get(questionIndex);
		long now = choiceBean.getCurrentTime();
		// A question whose end has already passed is never shown. For example, an end of 1000 with
		// now at 1200 skips straight to the next-question countdown.
		if (question.getQuestionEndtime() > now) {
			showQuestion(true, question.getQuestionId(), questionIndex, question.isEnd());
			// Runs for the question's end time minus now, ticking every 1000 ms. For example, an
			// end of 60000 with now at 45000 gives 15000 ms.
			subTimer = new LiveCountdownTimer(this, question.getQuestionEndtime() - now, 1000, true);
			hasSubTimer = true;
			subTimer.start();
		}
		// Only when a later question exists. On the last question no mainTimer is made and the
		// field stays null.
		if (questionIndex + 1 < choiceBean.getQuestions().size()) {
			long next = choiceBean.getQuestions().get(questionIndex + 1).getQuestionStarttime();
			// Math.max keeps the duration at zero when the next question has already started. For
			// example, a start of 40000 with now at 45000 gives 0 instead of -5000.
			mainTimer = new LiveCountdownTimer(this, Math.max(0, next - now), 1000, false);
			mainTimer.start();
		}
	}

	/** Shows (show true) or takes away the question; after the last one the challenge ends. */
	final void showQuestion(boolean show, String questionId, int index, boolean isEnd) {
		// When show is false, the container is hidden and only isEnd matters: it switches the hint
		// to the end text. questionId and index are ignored on that path.
		View container = getView(R.id.live_question);
		if (!show) {
			container.setVisibility(View.GONE);
			if (isEnd) {
				hintView.setText(R.string.live_challenge_end);
			}
			return;
		}
		// When showing, index must fall within the bean's question list. questionId goes into the
		// arguments as given, while the text, options and answer key come from the question at
		// index.
		LiveChoiceQuestionBean question = choiceBean.getQuestions().get(index);
		ArrayList<AnswerOptionBean> options = new ArrayList<AnswerOptionBean>();
		// Copies each choice's key and text into an AnswerOptionBean, because the fragment
		// receives its options in that form.
		for (LiveQuestionBean choice : question.getChooseOptions()) {
			AnswerOptionBean option = new AnswerOptionBean();
			option.question_option_key = choice.getQuestionOptionKey();
			option.question_option = choice.getQuestionOption();
			options.add(option);
		}
		Bundle args = new Bundle();
		args.putString("id", questionId);
		args.putString("question", question.getDesc());
		args.putString("correctKey", question.getAnswerKey());
		args.putParcelableArrayList("options", options);
		AnswerQuestionFragment fragment = new AnswerQuestionFragment();
		fragment.setArguments(args);
		// Registers this activity as the fragment's ResultCallback; onResult below reacts to its
		// answers.
		fragment.setListener(this);
		// replace removes any earlier question fragment from the container before this one is
		// added.
		getFragmentManager().beginTransaction().replace(R.id.live_question, fragment).commit();
		container.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResult(String questionId, boolean isSuccess) {
		// Only shows a right or wrong message. No score or other state is kept.
		show(isSuccess ? R.string.live_answer_right : R.string.live_answer_wrong);
	}

	/** After the timers are cancelled: the clock shows zero and no question is open. */
	final void reset() {
		hourText.setText("00");
		minuteText.setText("00");
		secondText.setText("00");
		hintView.setText("");
		getView(R.id.live_question).setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		// mainTimer is null when there was no next question or when onCreate returned early.
		if (mainTimer != null) {
			mainTimer.cancel();
		}
		if (hasSubTimer) {
			subTimer.cancel();
		}
		super.onDestroy();
	}
}
