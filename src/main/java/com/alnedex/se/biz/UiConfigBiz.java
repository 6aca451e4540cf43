/*
 * Process-wide singleton that requests UI configuration through AgreeMentImplVolley after making
 * sure a user id exists. Both request methods check UidBiz.hasUid(); without an id they register a
 * listener that re-enters the same method once UidBiz obtains one. The list-style request sends
 * the last stored hash, while the detail request always sends "-1" and hands the reply to
 * UiConfigFetchCallback, which caches it under uiConfigPath.
 */
package com.alnedex.se.biz;

import android.content.Context;

import com.alnedex.se.callback.DownloadCallback;
import com.alnedex.se.http.AgreeMentImplVolley;
import com.alnedex.se.model.uiconfig.UiConfig;
import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.SdcardUtil;
import com.alnedex.se.tools.StringTools;
import com.alnedex.se.tools.Tools;

/**
 * ui配置逻辑类
 */
public class UiConfigBiz implements CanReleaseBiz {

    public static final String LISTSTYLE_CONFIG = "list_style_config";

	private static UiConfigBiz uiConfigBiz;
	private AgreeMentImplVolley agreeMentImplVolley;
	String uiConfigPath; // ui 配置 的地址


    /**
     * 获取SDK的ui配置信息
     */
    public void getListStyleConfig(final Context pContext) {
        if (UidBiz.newInstance(pContext).hasUid()) {
            // -1 is the default when no hash has been stored yet, for example on a first run.
            int hash = Tools.getInformain("uihash", -1, pContext);
            agreeMentImplVolley.getUiConfig(String.valueOf(hash), new SdkUiConfigCallback(this, pContext));
		}else {
            //获取uid
            UidBiz.newInstance(pContext).getUid(new ListStyleUidCallback(this, pContext), pContext);
		}
	}


	private UiConfigBiz(Context context) {
		this.agreeMentImplVolley = new AgreeMentImplVolley(context);
		this.uiConfigPath = SdcardUtil.getDiskCacheDir(context, "uiconfig");
	}

	/**
	 * Only the first caller's context builds the instance; contexts passed on later calls are
	 * ignored.
	 */
	public static synchronized UiConfigBiz newInstance(Context context) {
		if (uiConfigBiz == null) {
			uiConfigBiz = new UiConfigBiz(context);
		}
		return uiConfigBiz;
	}

    //获取详情UI配置
    public void getUiConfig(final Context context, final DownloadCallback<UiConfig> callback){

        if (UidBiz.newInstance(context).hasUid()) {
			String js = StringTools.getJsonString(uiConfigPath);
			LogTools.showLog("hzj", "获取本地UIconfig json:" + js);
			agreeMentImplVolley.getUiConfig("-1", new UiConfigFetchCallback(this, callback, context));
		}else {
			UidBiz.newInstance(context).getUid(new UiConfigUidCallback(this, context, callback), context);
		}
	}

	@Override
	public void release() {
	}

}
