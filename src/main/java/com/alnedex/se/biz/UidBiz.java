/*
 * Singleton that holds the user id and shares it with MustParam, CommonParams and
 * CustomController. The constructor reads the id from the cached config/adam JSON file; if reading
 * or parsing fails, it asks the server through ReportApi.requestUpdate with a UidRequestCallback.
 * Callers without an id register a UidLisener through getUid, and only a registration made while
 * isRequesting is false starts a new server request.
 */
package com.alnedex.se.biz;

import android.content.Context;

import com.alnedex.reportsdk.CommonParams;
import com.alnedex.reportsdk.ReportApi;
import com.alnedex.se.CustomController;
import com.alnedex.se.callback.UidLisener;
import com.alnedex.se.model.MustParam;
import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.SdcardUtil;
import com.alnedex.se.tools.StringTools;

import java.io.File;
import java.util.Vector;

import org.json.JSONObject;

/**
 * 获取uid业务成类
 */
public class UidBiz {

	private static UidBiz uidBiz;
	Vector<UidLisener> uidLisenerList;
	String uid;
	int currentCount;
	boolean isRequesting;
	private static final int REQUEST_UID_MAX_COUNT = 5; // 请求UID的最大次数
	private static final String UID = "uid";

	private UidBiz(Context context) {

		// 先获取本地缓存的UID，来自配置文件config/adam中的uid
		try {

            uid = new JSONObject(StringTools.getJsonString(SdcardUtil.getDiskCacheDir(context,
                    "config" + File.separator + "adam"))).getString(UID);

            // 初始化uid
            if (StringTools.isEmpty(MustParam.newInstance(context).getUid())) {
                // MustParam keeps its own id if it already has one; the cached id only fills an
                // empty value.
                MustParam.newInstance(context).setUid(uid);
            }

            // 上报组件必要参数
            // 设置UID
            CommonParams.getInstance().setUid(uid);
		} catch (Exception e) {
			LogTools.showLogB("获取本地uid失败 ：" + e.getMessage());

			requestZZUid(context);
		}

		// 实例化UID请求监听的集合
		uidLisenerList = new Vector<UidLisener>(3);

	}

	public static synchronized UidBiz newInstance(Context context) {
		if (uidBiz == null) {
			uidBiz = new UidBiz(context);
		}
		return uidBiz;
	}

	/**
	 * 从服务器获取UID
	 */
	final void requestZZUid(Context context) {
		ReportApi.requestUpdate(new UidRequestCallback(this, context));
	}


	public synchronized void destroy() {

		if (uidLisenerList != null) {
			uidLisenerList.clear();
			uidLisenerList = null;
		}

		uidBiz = null;
	}

	public String getUid() {
		return uid;
	}

	/**
	 * 获取uid
	 * 
	 * @param lisener
	 */
	public void getUid(UidLisener lisener, final Context context) {

		// A null or already-registered listener is ignored, so it is neither added twice nor able
		// to trigger a request.
		if (lisener != null && !uidLisenerList.contains(lisener)) {
			uidLisenerList.add(lisener);

			if (!isRequesting) {
				isRequesting = true;
				requestZZUid(context);
			}
		}
	}

	public boolean hasUid() {

		// Copies the local id into CustomController only when the controller's id is empty and a
		// local id exists.
		if (StringTools.isEmpty(CustomController.getUID()) && StringTools.isNotEmpty(uid)) {
			CustomController.setUID(uid);
		}

        return !StringTools.isEmpty(uid);
    }


	public void release() {

		if (uidLisenerList != null) {
			uidLisenerList.clear();
		}
		uidBiz = null;
	}
}
