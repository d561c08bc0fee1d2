package com.app.shanjiang.main.frame;

import com.app.shanjiang.main.BaseFragment;

/**
 * Base of the fragments that fill a screen's content area (the home frame's tabs and the pages
 * placed in R.id.content).
 */
public class ContentFragment2 extends BaseFragment {
}
