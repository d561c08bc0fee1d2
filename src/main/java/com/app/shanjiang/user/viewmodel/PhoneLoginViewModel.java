/*
 * Hosts the two phone login modes, swapping the SMS-code fragment and the password fragment in
 * R.id.login_content with a slide animation. The SMS fragment is shown first.
 * serviceProtocolIsChoose reads the agreement checkbox, and LoginSmsViewModel calls it through the
 * activity before it logs in.
 */
package com.app.shanjiang.user.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityPhoneCodeLoginBinding;
import com.app.shanjiang.user.fragment.LoginPasswordFragment;
import com.app.shanjiang.user.fragment.LoginSmsFragment;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.orhanobut.logger.Logger;

public class PhoneLoginViewModel extends BaseViewModel<ActivityPhoneCodeLoginBinding> {
    private LoginSmsFragment smsFragment;
    private LoginPasswordFragment passwordFragment;

    private ActivityPhoneCodeLoginBinding loginBinding;
    private Context mContext;

    private Fragment currentFragment;

    public PhoneLoginViewModel(ActivityPhoneCodeLoginBinding binding, Intent intent) {
        super(binding);
        loginBinding = binding;
        mContext = binding.getRoot().getContext();
        smsFragment = new LoginSmsFragment();
        changeFragment(smsFragment);

    }

    public void changePasswordFragment() {
        // Each fragment is created once and reused, so switching back shows the same instance.
        if (passwordFragment == null) {
            passwordFragment = new LoginPasswordFragment();
        }
        changeFragment(passwordFragment);
    }

    public void changeSmsFragment() {
        if (smsFragment == null) {
            smsFragment = new LoginSmsFragment();
        }
        changeFragment(smsFragment);
    }

    public void changeFragment(Fragment fragment) {
        // This must be read before currentFragment is overwritten, because it decides whether this
        // is the first fragment shown.
        boolean firstFragment = currentFragment == null;
        currentFragment = fragment;
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
        fragmentTransaction.replace(R.id.login_content, fragment, "loginFragmentTag");
        // The first fragment stays off the back stack, so Back then leaves the activity instead of
        // showing an empty container. Each later switch is pushed: going SMS → password → SMS adds
        // two entries, and Back steps through them in reverse.
        if (!firstFragment) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    public boolean serviceProtocolIsChoose() {
        // Shows the hint toast itself when the box is unchecked, so callers only need to act on
        // the false result.
        if (!getBinding().serviceProtocolCb.isChecked()) {
            ToastUtils.showToast(R.string.service_protocol_hint);
            return false;
        }
        return true;

    }

    /**
     * Only the fields of this class are cleared; the binding held by the base class is not touched
     * here.
     */
    public void destory(){
        try {
            mContext = null;
            loginBinding = null;
        }catch (Exception e){
            Logger.e("PhoneLoginViewModel destory",e);
        }
    }

}
