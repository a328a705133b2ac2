/*
 * Rebuilds the question fragment's option adapter after a delay, using the fragment's answers,
 * image flag and correct key, with the fourth adapter flag set to true.
 */
package com.tornevel.haxuan.fragment.taxi;

import com.tornevel.haxuan.adapter.AnswerOptionAdapter;
import com.tornevel.haxuan.util.AppLogger;

class AnswerListUpdater implements Runnable {
	final AnswerQuestionFragment fragment;

	AnswerListUpdater(AnswerQuestionFragment answerQuestionFragment) {
		fragment = answerQuestionFragment;
	}

	@Override
	public void run() {
		AppLogger.logError(AnswerQuestionFragment.TAG, "runnalble run(");
		// Skips the rebuild if the fragment has no activity or no injected list.
		if (fragment.getActivity() != null&&fragment.optionList!=null){
			fragment.adapter = new AnswerOptionAdapter(fragment.getActivity(), fragment.answerList, fragment, true, true, fragment.imageType,
					fragment.correctKey);
			fragment.optionList.setAdapter(fragment.adapter);
		}
	}
}
