/*
 * Shows a dialog offering membership renewal options and reports the chosen option through
 * EventBus. The factory stores the bean and an origin code in the fragment arguments. onCreateView
 * reads them back, fills the explanation text and button labels, and binds this fragment as the
 * click listener. A click on either option button posts a MemberTypeEvent built from the matching
 * renewal-list entry, tagged with the origin code, then closes the dialog.
 */
package com.app.shanjiang.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogRenewalsBinding;
import com.app.shanjiang.event.MemberTypeEvent;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.model.ReNewListBean;
import com.app.shanjiang.model.RenewwalsBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RenewalsFragment extends DialogFragment implements ViewOnClickListener {
    private RenewwalsBean bean;
    private DialogRenewalsBinding binding;
    private int comeType;

    /**
     * Values go into the arguments bundle rather than fields, so they survive the system
     * recreating the fragment.
     */
    public static RenewalsFragment getInstance(RenewwalsBean bean, int comeType) {
        RenewalsFragment fragment = new RenewalsFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putInt("type", comeType);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_renewals, container, false);
        // setData must run first, because it loads bean from the arguments and initView reads
        // bean.
        setData();
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Labels are set only when the list holds at least two entries; with zero or one entry
        // both buttons keep the text they already have.
        if (bean.getRenewList().size()>1){
            binding.btnVip.setText(bean.getRenewList().get(0).getBtnText());
            binding.btnSvip.setText(bean.getRenewList().get(1).getBtnText());
        }
    }

    private void setData() {
        if (getArguments() != null) {
            bean = (RenewwalsBean) getArguments().getSerializable("bean");
            comeType = getArguments().getInt("type");
            // Origin code 2 shows the renewal text; any other code shows the centre text.
            if(comeType == 2){
                binding.tvExplain.setText(bean.getRenewContent());
            }else {
                binding.tvExplain.setText(bean.getCenterContent());
            }
        }
        binding.setListener(this);
        binding.executePendingBindings();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the window's default background so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        List<ReNewListBean> renewList = bean.getRenewList();
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.btn_vip) {
            MemberTypeEvent event = new MemberTypeEvent(
                    renewList.get(0).getMemberType(),
                    renewList.get(0).getYearType(),
                    renewList.get(0).getPrice(),
                    renewList.get(0).getExplain());
            // The origin code travels with the event so subscribers can tell which caller opened
            // the dialog.
            event.type = comeType;
            EventBus.getDefault().post(event);
            dismiss();
        }else if (v.getId() == R.id.btn_svip && renewList.size() > 1) {
            MemberTypeEvent event = new MemberTypeEvent(
                    renewList.get(1).getMemberType(),
                    renewList.get(1).getYearType(),
                    renewList.get(1).getPrice(),
                    renewList.get(1).getExplain());
            event.type = comeType;
            EventBus.getDefault().post(event);
            dismiss();
        }
    }
}
