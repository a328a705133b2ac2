/*
 * Shows a book's module list with audio playback controls and reports the user's study time when
 * the user leaves. onCreate injects the views, and initialize reads the LevelListBean extra. If
 * the extra is present, initialize sets the title and page tag, starts AudioPlayService, builds a
 * header row and a footer spacer, binds a LearnItemAdapter over items and requests
 * getModuleAndSongs through ModulesCallback. Leaving through jumpBack either asks for confirmation
 * while isLearning is true, or posts the stored playedTime seconds and goes back. A returned
 * "times" extra is applied to the audio control bar and broadcast to the service, and onDestroy
 * stops the service if it was started.
 */
package com.tornevel.haxuan.activity.learning;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.activity.common.BaseActivity;
import com.tornevel.haxuan.adapter.learning.LearnItemAdapter;
import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.dialog.MessageDialog;
import com.tornevel.haxuan.net.HttpClient;
import com.tornevel.haxuan.util.UiHelper;
import com.tornevel.haxuan.model.LearnItemVO;
import com.tornevel.haxuan.model.LevelListBean;
import com.tornevel.haxuan.service.AudioPlayService;
import com.tornevel.haxuan.view.AudioControlBar;
import com.tornevel.haxuan.view.HaxuanTextView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

public class EnglishLearningDetailActivity extends BaseActivity {
	@ViewInject(R.id.learn_list_view)
	public ListView listView;
	@ViewInject(R.id.audio_control_bar)
	public AudioControlBar audioControlBar;
	public LearnItemAdapter learnAdapter;
	LevelListBean book;
	@ViewInject(R.id.all_learn_time)
	private HaxuanTextView playButton;
	@ViewInject(R.id.textview_title)
	private HaxuanTextView descText;
	@ViewInject(R.id.empty_view)
	private TextView emptyView;
	ArrayList<LearnItemVO> items;
	private Intent serviceIntent;
	public boolean isLearning;
	/**
	 * Not read anywhere in this class.
	 */
	float scrollOffset;

	private void initialize() {
		book = (LevelListBean) getIntent().getExtras().getSerializable("LevelListBeans");
		// When the extra holds no book, nothing else is set up: no service is started, no adapter
		// is set and no request is sent.
		if (book != null) {
			bindBookInfo();
			pageName = "hxp10xx-" + book.bookId + "-ht";
			
			serviceIntent = new Intent(this, AudioPlayService.class);
			this.startService(serviceIntent);
			items = new ArrayList<LearnItemVO>();

			// This local View hides the book field, which is why the lines below reach the field
			// through this.book.
			View book = LayoutInflater.from(this).inflate(
					R.layout.layout_book_row, null);
			ImageView photoIv = (ImageView) book.findViewById(R.id.photo_image);
			TextView nameTv = (TextView) book.findViewById(R.id.name_text);
			TextView labelTv = (TextView) book.findViewById(R.id.label_text);
			TextView timeTv = (TextView) book.findViewById(R.id.time_text);
			BitmapUtils bitmapUtils = new BitmapUtils(this);
			bitmapUtils.display(photoIv, this.book.bookPic);
			nameTv.setText(this.book.bookName + "");
			labelTv.setText(this.book.bookVDesc + "");
			timeTv.setText(this.book.bookDateDesc + "");
			listView.addHeaderView(book);
			learnAdapter = new LearnItemAdapter(this, items);
			// The adapter receives the book id directly, in addition to the items list.
			learnAdapter.bookId = this.book.bookId;
			listView.setAdapter(learnAdapter);
			UiHelper.applyAppFont(emptyView);
			listView.setEmptyView(emptyView);
			TextView view = new TextView(this);
			view.setHeight((int) getResources().getDimension(
					R.dimen.footer_height));
			// A blank TextView of footer_height is added as a spacer at the end of the list.
			listView.addFooterView(view);
			listView.setOnTouchListener(new LearnListTouchListener(this));
			loadModules();
		}

	}

	private void loadModules() {

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getStringWithDefault("uid", "0"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("bookId", this.book.bookId);

		HttpClient.request(this, AppPaths.baseUrl + "getModuleAndSongs",
				new ModulesCallback(this), params);

	}

	/**
	 * Reads the accumulated seconds, for example 125, resets the stored value to 0 before the
	 * request is sent, and sends "125" as engStuSeconds.
	 */
	final void saveSpendTime() {
		int timeInt = Prefs.getInt("playedTime");
		Prefs.putInt("playedTime", 0);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getStringWithDefault("uid", "0"));
		params.put("vsn", AppPaths.version);
		params.put("ctype", "1");
		params.put("engStuSeconds", timeInt + "");

		HttpClient.request(this, AppPaths.baseUrl + "engSpendTime", new SpendTimeCallback(
				this), params);
	}

	private void bindBookInfo() {

		descText.setText(book.bookVDesc + "");
		UiHelper.applyAppFont(descText);
		playButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bd_all_book));
		playButton.setVisibility(View.VISIBLE);
		playButton.setOnClickListener(new AllLearnClickListener(this));
	}

	@Override
	public void jumpBack(View v) {

		// While isLearning is true, a confirm/cancel dialog is shown instead; this method only
		// saves the time and goes back on the other path.
		if (isLearning) {
			MessageDialog messageDialog = new MessageDialog(this, 2);
			messageDialog.setMessage(getResources().getString(
					R.string.learn_back_message));
			messageDialog.setConfirmButton(
					getResources().getString(R.string.ok), new BackConfirmListener(this,
							messageDialog));
			messageDialog.setCancelButton(
					getResources().getString(R.string.cancel), new BackCancelListener(
							this, messageDialog));
			messageDialog.show();
		} else {
			saveSpendTime();
			this.back();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result that carries data is handled, whatever its requestCode or resultCode. A
		// missing "times" extra gives -1.
		if (data != null) {
			audioControlBar.repeatMode = data.getIntExtra("times", -1);
			Intent intent;
			if (audioControlBar.repeatMode != -1) {
				// Each value from 2 to 9 sets the matching loop icon and broadcasts
				// ACTION_SET_REPEAT with repeatTimes equal to that value; any other value is only
				// stored in repeatMode.
				switch (audioControlBar.repeatMode) {
				case 2:
					audioControlBar.repeatButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.play_mode_xunhuan2));
					intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
					intent.putExtra("repeatTimes", 2);
					sendBroadcast(intent);
					break;
				case 3:
					audioControlBar.repeatButton.setImageDrawable(getResources()
									.getDrawable(R.drawable.play_mode_xunhuan3));
					intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
					intent.putExtra("repeatTimes", 3);
					sendBroadcast(intent);
					break;
				case 4:
					audioControlBar.repeatButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.play_mode_xunhuan4));
					intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
					intent.putExtra("repeatTimes", 4);
					sendBroadcast(intent);
					break;
				case 5:
					audioControlBar.repeatButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.play_mode_xunhuan5));
					intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
					intent.putExtra("repeatTimes", 5);
					sendBroadcast(intent);
					break;
				case 6:
					audioControlBar.repeatButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.play_mode_xunhuan6));
					intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
					intent.putExtra("repeatTimes", 6);
					sendBroadcast(intent);
					break;
				case 7:
					audioControlBar.repeatButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.play_mode_xunhuan7));
					intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
					intent.putExtra("repeatTimes", 7);
					sendBroadcast(intent);
					break;
				case 8:
					audioControlBar.repeatButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.play_mode_xunhuan8));
					intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
					intent.putExtra("repeatTimes", 8);
					sendBroadcast(intent);
					break;
				case 9:
					audioControlBar.repeatButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.play_mode_xunhuan9));
					intent = new Intent(AudioPlayService.ACTION_SET_REPEAT);
					intent.putExtra("repeatTimes", 9);
					sendBroadcast(intent);
					break;
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The system back key goes through the same confirm or save path as the on-screen back
		// button.
		jumpBack(null);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_english_learning_detail);
		com.lidroid.xutils.ViewUtils.inject(this);
		initialize();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// serviceIntent stays null when no book was passed, and in that case no service was
		// started.
		if (serviceIntent != null) {
			stopService(serviceIntent);
		}
	}

}
