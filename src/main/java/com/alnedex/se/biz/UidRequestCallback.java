package com.alnedex.se.biz;

import android.content.Context;

import com.alnedex.reportsdk.CommonParams;
import com.alnedex.reportsdk.RequestCallback;
import com.alnedex.se.callback.UidLisener;
import com.alnedex.se.model.MustParam;
import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.SdcardUtil;
import com.alnedex.se.tools.StringTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Takes the uid answer: keeps the uid where UidBiz reads it (config/adam) and tells every waiting
 * listener how the request ended.
 */
class UidRequestCallback implements RequestCallback {
	final UidBiz biz;
	final Context context;

	UidRequestCallback(UidBiz biz, Context context) {
		this.biz = biz;
		this.context = context;
	}

	@Override
	public void onRequestSuccess(JSONObject response) {
		String uid = response == null ? null : response.optString("uid", null);
		if (response == null || response.optInt("code") != 200 || StringTools.isEmpty(uid)) {
			onRequestFailure("uid response is error: " + response);
			return;
		}
		biz.uid = uid;
		MustParam.newInstance(context).setUid(uid);
		CommonParams.getInstance().setUid(uid);
		try {
			JSONObject cached = new JSONObject();
			cached.put("uid", uid);
			StringTools.saveJsonStrToFile(cached.toString(),
					SdcardUtil.getDiskCacheDir(context, "config" + File.separator + "adam"));
		} catch (Exception e) {
			LogTools.showLogB("保存uid失败 ：" + e.getMessage());
		}
		for (UidLisener lisener : takeListeners()) {
			lisener.uidSucces();
		}
	}

	@Override
	public void onRequestFailure(String error) {
		LogTools.showLogB("获取uid失败 ：" + error);
		for (UidLisener lisener : takeListeners()) {
			lisener.uidFail();
		}
	}

	private List<UidLisener> takeListeners() {
		synchronized (biz) {
			biz.isRequesting = false;
			List<UidLisener> waiting = new ArrayList<UidLisener>();
			if (biz.uidLisenerList != null) {
				waiting.addAll(biz.uidLisenerList);
				biz.uidLisenerList.clear();
			}
			return waiting;
		}
	}
}
