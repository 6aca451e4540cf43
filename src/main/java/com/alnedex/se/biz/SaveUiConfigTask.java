/*
 * Runnable that writes a UI config JSON object, as text, to the uiConfigPath of the fetch
 * callback's UiConfigBiz; any exception is printed and logged, never rethrown to the thread.
 */
package com.alnedex.se.biz;

import com.alnedex.se.tools.LogTools;
import com.alnedex.se.tools.StringTools;

import org.json.JSONObject;

/**
 * 保存UI配置
 */
class SaveUiConfigTask implements Runnable {

    final UiConfigFetchCallback parent;
    final JSONObject json;

    SaveUiConfigTask(UiConfigFetchCallback parent, JSONObject json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            StringTools.saveJsonStrToFile(json.toString(), parent.biz.uiConfigPath);
        } catch (Exception e) {
            e.printStackTrace();
            LogTools.showLogB("保存RSS到本地失败");
        }
    }
}
