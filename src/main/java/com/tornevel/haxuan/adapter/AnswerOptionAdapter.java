/*
 * Renders answer options and allows one pick at a time. selected starts at -1. A tap on a
 * clickable row stores its position and redraws the list. From then on every row is built without
 * a click listener until clearSelection sets the value back to -1. The row background shows the
 * state, and the callback receives the chosen key.
 */
package com.tornevel.haxuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornevel.haxuan.R;
import com.tornevel.haxuan.callback.ConfirmCallback;
import com.tornevel.haxuan.common.BaseListAdapter;
import com.tornevel.haxuan.model.AnswerOptionBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * The options of one question: key and text, or key and picture in image mode. Once clickable, a
 * tap selects the option, marks it right or wrong against correctKey (when showResult) and hands
 * its key to the callback.
 */
public class AnswerOptionAdapter extends BaseListAdapter<AnswerOptionBean> {

	private final ConfirmCallback callback;
	private final boolean clickable;
	private final boolean showResult;
	private final boolean imageType;
	private final String correctKey;
	private final BitmapUtils imageLoader;
	/**
	 * -1 means no option is chosen. Any other value is a list position, and it blocks further
	 * taps.
	 */
	private int selected = -1;

	public AnswerOptionAdapter(Context context, List<AnswerOptionBean> options, ConfirmCallback callback,
			boolean clickable, boolean showResult, boolean imageType, String correctKey) {
		super(context, options);
		this.callback = callback;
		this.clickable = clickable;
		this.showResult = showResult;
		this.imageType = imageType;
		this.correctKey = correctKey;
		imageLoader = new BitmapUtils(context);
	}

	/**
	 * Makes taps possible again and restores the normal background on every row.
	 */
	public void clearSelection() {
		selected = -1;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so every view property below is set on each call and a reused row
		// carries nothing over from its old position.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.answer_option_item, parent, false);
		}
		final AnswerOptionBean option = items.get(position);
		TextView text = (TextView) convertView.findViewById(R.id.option_text);
		ImageView image = (ImageView) convertView.findViewById(R.id.option_image);
		((TextView) convertView.findViewById(R.id.option_key)).setText(option.question_option_key);
		text.setText(option.question_option);
		// imageType switches between the text view and the image view. In image mode
		// question_image is loaded and the text is hidden.
		text.setVisibility(imageType ? View.GONE : View.VISIBLE);
		image.setVisibility(imageType ? View.VISIBLE : View.GONE);
		if (imageType) {
			imageLoader.display(image, option.question_image);
		}
		int state = R.drawable.answer_option_normal;
		// Only the chosen row changes its look. With showResult off it simply shows as selected.
		// With showResult on, its key is compared with correctKey: for example, a chosen B against
		// a correctKey of A shows as wrong. The other rows stay normal, so the right answer is not
		// highlighted.
		if (position == selected) {
			state = !showResult ? R.drawable.answer_option_selected
					: option.question_option_key.equals(correctKey) ? R.drawable.answer_option_right
							: R.drawable.answer_option_wrong;
		}
		convertView.setBackgroundResource(state);
		// The listener is null when the adapter isn't clickable or a choice already exists. A
		// second tap therefore cannot change the answer or call the callback twice.
		convertView.setOnClickListener(!clickable || selected != -1 ? null : v -> {
			selected = position;
			notifyDataSetChanged();
			// The callback fires after the redraw has been requested, with the chosen row's key.
			callback.onConfirmWith(option.question_option_key);
		});
		return convertView;
	}
}
