/*
 * Retries the list-style config request once a user id arrives: on success it calls
 * getListStyleConfig again with the saved biz and context, and on failure it only logs the error.
 */
package com.alnedex.se.biz;

import android.content.Context;

import com.alnedex.se.callback.UidLisener;
import com.alnedex.se.tools.LogTools;

/**
 * 获取uid后重新请求列表样式配置
 */
  class ListStyleUidCallback implements UidLisener {

    final UiConfigBiz biz;
    final Context context;

    ListStyleUidCallback(UiConfigBiz biz, Context context) {
        this.biz = biz;
        this.context = context;
    }

    @Override
    public void uidSucces() {
        biz.getListStyleConfig(context);
    }

    @Override
    public void uidFail() {
        LogTools.showLogM("get user id response is error");
    }
}
