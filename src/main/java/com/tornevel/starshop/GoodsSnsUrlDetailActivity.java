package com.tornevel.starshop;

import com.tornevel.base.activity.other.SnsUrlDetailActivity;
import com.tornevel.base.common.AppConfig;
import com.tornevel.base.common.PrefsHelper;
import com.tornevel.base.model.SnsBean;
import com.tornevel.base.net.HttpHelper;
import com.tornevel.base.util.DeviceUtils;
import com.tornevel.base.util.ShareUtils;
import com.tornevel.starshop.model.Goods;

import java.util.HashMap;

/**
 * Shares a goods item. The "goodInfo" extra supplies the title, text, image and base URL. The URL
 * gets uid (default "0"), vsn, ctype and the device info as parameters. The page and the share
 * then follow the server's share detail of the "id" extra.
 */
public class GoodsSnsUrlDetailActivity extends SnsUrlDetailActivity {
	@Override
	protected void prepareShare() {
		super.prepareShare();
		Goods goodsInfo = (Goods) getIntent().getSerializableExtra("goodInfo");
		String[] shareTypes = getIntent().getStringArrayExtra("shareTypes");
		SnsBean snsBean = new SnsBean();
		snsBean.title = goodsInfo.sharedTitle;
		snsBean.content = goodsInfo.sharedDesc;

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", PrefsHelper.getStringOrDefault("uid", "0"));
		params.put("vsn", AppConfig.versionName);
		params.put("ctype", "1");
		params.putAll(DeviceUtils.getDeviceInfo(this));
		snsBean.url = HttpHelper.buildUrl(goodsInfo.sharedUrl, params);
		snsBean.pic = goodsInfo.shareImgUrl;

		shareHelper = ShareUtils.shareToPlatforms(this, snsBean, getShareMedia(shareTypes));
		// sharing is set before startShare runs.
		sharing = true;
		startShare();
	}
}
