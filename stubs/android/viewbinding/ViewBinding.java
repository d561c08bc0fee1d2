package android.viewbinding;

import android.view.View;

/**
 * Stand-in for com.android.databinding:viewbinding, which no registry here serves: the one
 * interface that ViewDataBinding (com.android.databinding:library) implements.
 */
public interface ViewBinding {
    View getRoot();
}
