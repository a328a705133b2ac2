/*
 * Lists Props with a picture, name and description, plus either a point price or a buy button
 * depending on the type given at construction. With type 0, each row's PropsClickListener calls
 * buyProp. buyProp sends the user id, client type and prop id to the buyProps endpoint through
 * HttpClient, and BuyCallback handles the reply. Pictures load through an xUtils BitmapUtils with
 * twenty threads.
 */
package com.tornevel.haxuan.adapter.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tornevel.haxuan.common.AppPaths;
import com.tornevel.haxuan.common.Prefs;
import com.tornevel.haxuan.model.Props;
import com.tornevel.haxuan.net.HttpClient;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class PropsAdapter extends BaseAdapter {

	private ArrayList<Props> props;
	private LayoutInflater inflater;
	private BitmapUtils imageLoader;
	Context context;
	/**
	 * 0 selects buy mode; any other value shows the point price and hides the button.
	 */
	private int type;
	
	public PropsAdapter(Context context, ArrayList<Props> p, int type) {
		props = p;
		this.context = context;
		inflater = LayoutInflater.from(context);
		imageLoader = new BitmapUtils(context);
		imageLoader.configThreadPoolSize(20);
		this.type = type;
	}

	/**
	 * uid comes from stored preferences. name is only passed on to BuyCallback, which shows it on
	 * success.
	 */
	final void buyProp(String pid, String name) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", Prefs.getString("uid"));
		params.put("", AppPaths.version);
		params.put("ctype", "1");
		params.put("pid", pid);
		String purl = AppPaths.baseUrl + "buyProps";
		HttpClient.request(context, purl, new BuyCallback(this,name), params);
	}

	@Override
	public int getCount() {
		return props.size();
	}

	@Override
	public Object getItem(int position) {
		return props.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PropsHolder holder = null;
		if(convertView == null) {
			holder = new PropsHolder(this);
			convertView = inflater.inflate(2130903197, null);
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		}
		else 
			holder = (PropsHolder) convertView.getTag();

		Props p = props.get(position);
		imageLoader.display(holder.picture, p.pic);
		// Set even in buy mode, where the point view is then hidden.
		holder.point.setText(p.point+"");
		holder.name.setText(p.name);
		holder.desc.setText(p.desc);
		
		if(type == 0) {
			holder.point.setVisibility(View.GONE);
			holder.buyButton.setVisibility(View.VISIBLE);
			// A new listener per bind makes a recycled row buy the prop it now shows.
			holder.buyButton.setOnClickListener(new PropsClickListener(this, p));
		}
		else {
			holder.point.setVisibility(View.VISIBLE);
			holder.buyButton.setVisibility(View.GONE);
		}
		return convertView;
	}

}
