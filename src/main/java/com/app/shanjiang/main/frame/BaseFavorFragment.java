package com.app.shanjiang.main.frame;

import com.app.shanjiang.main.BaseFragment;

/**
 * A page of the favourites screen. The screen's edit button and tab switches are handed to the
 * page that is showing.
 */
public abstract class BaseFavorFragment extends BaseFragment {

    /**
     * The title bar's edit/done button was tapped: toggles the page's delete mode.
     */
    public abstract void notifyDeleteStatusChange();

    /**
     * The page became the selected tab: reapplies its delete-mode state to the title bar.
     */
    public abstract void notifyTabSelectChange();
}
