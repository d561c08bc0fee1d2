package com.app.shanjiang.main.frame;

import com.app.shanjiang.main.BaseFragment;

/**
 * Base of the fragments that fill a screen's content area (the home frame's tabs and the pages
 * placed in R.id.content).
 */
public class ContentFragment2 extends BaseFragment {

    /**
     * Whether the page reports itself to the page statistics. A page shown inside another one
     * (a keyword or brand list) turns it off.
     */
    protected boolean isStatistics = true;

    @Override
    public boolean isPageAspect() {
        return isStatistics;
    }
}
