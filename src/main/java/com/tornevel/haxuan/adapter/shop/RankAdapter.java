/*
 * Shows a ranking list of UserInfoBean entries, each with a rank marker, avatar, nickname and
 * credit text. Ranks 1 to 3 get an empty label over their own background drawable. Any other rank
 * shows its number over a shared background. Avatars load from headIcon through an xUtils
 * BitmapUtils with twenty threads, and every row hides its badge image.
 */
package com.tornevel.haxuan.adapter.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.haxuan.model.UserInfoBean;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;

import java.util.ArrayList;

public class RankAdapter extends BaseAdapter {

	private ArrayList<UserInfoBean> users;
	private LayoutInflater inflater;
	private BitmapUtils imageLoader;
	private Context context;
	
	public RankAdapter(Context context, ArrayList<UserInfoBean> u) {
		users = u;
		this.context = context;
		inflater = LayoutInflater.from(context);
		imageLoader = new BitmapUtils(context);
		imageLoader.configThreadPoolSize(20);
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankHolder holder = null;
		if(convertView == null) {
			holder = new RankHolder(this);
			convertView = inflater.inflate(2130903199, null);
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		}
		else 
			holder = (RankHolder) convertView.getTag();

		UserInfoBean user = users.get(position);
		
		// Each case sets both text and background, so a recycled row that showed rank 1 and is
		// rebound to rank 7 shows "7" over the shared background.
		switch(user.rankNum) {
		case 1:
			holder.rankText.setText("");
			holder.rankText.setBackgroundDrawable(context.getResources().getDrawable(2130837890));
			break;
		case 2:
			holder.rankText.setText("");
			holder.rankText.setBackgroundDrawable(context.getResources().getDrawable(2130837892));
			break;
		case 3:
			holder.rankText.setText("");
			holder.rankText.setBackgroundDrawable(context.getResources().getDrawable(2130837893));
			break;
		default:
			// Zero and negative rank values also land here and print as numbers.
			holder.rankText.setText(user.rankNum+"");
			holder.rankText.setBackgroundDrawable(context.getResources().getDrawable(2130837891));
			break;
		}
		imageLoader.display(holder.avatar, user.headIcon);
		// The credit value is followed by a string resource, so credit 120 becomes "120" plus that
		// text.
		holder.credit.setText(user.credit+context.getResources().getString(2131100081));
		holder.nickname.setText(user.nickName);
		// Hidden on every bind, so no row ever shows the badge.
		holder.badge.setVisibility(View.GONE);
		
		return convertView;
	}

}
