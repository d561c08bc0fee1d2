package com.app.shanjiang.main.frame;

/**
 * Loads its data only once the page is visible to the user: setUserVisibleHint (a ViewPager page
 * coming into view) and onHiddenChanged (a fragment shown again) call lazyLoad, which the subclass
 * gates on isVisible and its own prepared state.
 */
public abstract class LazyFragment extends ContentFragment2 {

    /**
     * Whether the page is showing to the user now.
     */
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = getUserVisibleHint();
        if (isVisible) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if (isVisible) {
            lazyLoad();
        }
    }

    /**
     * Loads the page's data; called each time the page becomes visible.
     */
    protected abstract void lazyLoad();
}
