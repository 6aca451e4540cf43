// Stand-in for me.weyye.library.colortrackview.ColorTrackTabLayout (the ColorTrackTabLayout
// library, not served by any registry here): the design TabLayout, whose setupWithViewPager is
// all the app calls.
package me.weyye.library.colortrackview;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class ColorTrackTabLayout extends TabLayout {

    public ColorTrackTabLayout(Context context) {
        super(context);
    }

    public ColorTrackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorTrackTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
