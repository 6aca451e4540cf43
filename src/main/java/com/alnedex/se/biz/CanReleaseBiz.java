/*
 * Declares one no-argument release hook that business classes such as UiConfigBiz implement.
 */
package com.alnedex.se.biz;

/**
 * 资源管理接口
 */
public interface CanReleaseBiz {

    public void release();
}
