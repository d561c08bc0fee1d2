package com.app.shanjiang.main;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentSessionListBinding;
import com.app.shanjiang.user.viewmodel.SessionListViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

/**
 * The customer-service sessions under the message center's type list. The view model loads them
 * and follows their changes until the message center removes its listener.
 */
public class SessionListFragment extends BindingBaseFragment<FragmentSessionListBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_session_list;
    }

    @Override
    public BaseViewModel getViewModel() {
        return new SessionListViewModel(getActivity(), getBinding());
    }
}
