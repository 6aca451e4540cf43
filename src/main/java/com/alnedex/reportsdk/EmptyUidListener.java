/*
 * Implements the uid callback with both the failure and the success method doing nothing.
 */
package com.alnedex.reportsdk;

import com.alnedex.se.callback.UidLisener;

final class EmptyUidListener implements UidLisener {
    @Override
    public void uidFail() {

    }

    @Override
    public void uidSucces() {

    }
}
