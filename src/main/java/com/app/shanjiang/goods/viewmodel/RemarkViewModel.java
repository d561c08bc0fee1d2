/*
 * Backs a remark-and-invoice form. The constructor fills a RemarksBean from the "remark",
 * "is_invoice" and "invoice" extras plus stored invoice settings, and chooses which field takes
 * focus from "is_des". changedInvoiceType records the selected type and swaps the personal and
 * company views. That type then decides which title verificationData checks, which one submitInfo
 * returns and which one saveInvoiceState stores.
 */
package com.app.shanjiang.goods.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.RemarkViewBinding;
import com.app.shanjiang.model.RemarksBean;
import com.app.shanjiang.util.SharedSetting;

public class RemarkViewModel {

    private RemarksBean remarksBean;
    private RemarkViewBinding binding;

    /**
     * These are plain mutable statics. Their values 1 and 2 are also what gets written as
     * "invoice_type" into the result intent and the preferences.
     */
    public static int PERSONAL_TYPE = 1;
    public static int COMPANY_TYPE = 2;

    /**
     * Stays personal unless is_invoice was set on entry or the user switches. Any other int passed
     * to changedInvoiceType is stored as is: no views change, verificationData skips the title
     * checks, and submitInfo treats it as company.
     */
    private int type = PERSONAL_TYPE;

    public RemarkViewModel(RemarkViewBinding binding, Intent intent) {
        this.binding = binding;
        // The context must be set here because the SharedSetting calls below need it, even though
        // the field is declared further down.
        this.context = binding.getRoot().getContext();

        remarksBean = new RemarksBean();
        String remark = intent.getStringExtra("remark");
        boolean is_invoice = intent.getBooleanExtra("is_invoice", false);
        String invoice = intent.getStringExtra("invoice");
        remarksBean.getRemarks().set(remark);
        if (is_invoice) {
            // A stored invoice code means the passed invoice text is treated as a company name
            // together with that code; otherwise it is treated as a personal title.
            String invoiceCode = SharedSetting.getInvoiceCode(context);
            if (!TextUtils.isEmpty(invoiceCode)) {
                remarksBean.getInvoiceCode().set(invoiceCode);
                remarksBean.getInvoiceCompany().set(invoice);
            } else {
                remarksBean.getInvoicePersonal().set(invoice);
            }
            int invoiceType = SharedSetting.getInvoiceType(context);
            changedInvoiceType(invoiceType);
        }
        remarksBean.getInvoice().set(is_invoice);

        boolean is_des = intent.getBooleanExtra("is_des", false);
        if (is_des){
            binding.personalInvoiceEdit.setFocusable(false);
            // With is_des set, the personal invoice field cannot take focus until the first touch.
            // That touch makes it focusable, focuses it, removes this listener and consumes the
            // event by returning true.
            binding.personalInvoiceEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    binding.personalInvoiceEdit.setFocusableInTouchMode(true);
                    binding.personalInvoiceEdit.setFocusable(true);
                    binding.personalInvoiceEdit.requestFocus();
                    binding.personalInvoiceEdit.setOnTouchListener(null);
                    return true;
                }
            });

            binding.noteEditText.setFocusable(true);
            binding.noteEditText.requestFocus();
        }else {
            binding.personalInvoiceEdit.setFocusable(true);
            binding.personalInvoiceEdit.requestFocus();
        }


    }


    public RemarksBean getRemarksBean() {
        return remarksBean;
    }

    private Context context;


    public void setInvoice(boolean is_invoice) {
        // Writes through the view model the binding holds rather than through this instance
        // directly.
        binding.getViewModel().getRemarksBean().getInvoice().set(is_invoice);
    }


    public void changedInvoiceType(int type) {
        this.type = type;
        if (type == PERSONAL_TYPE) {
            binding.personalTv.setBackground(
                    context.getDrawable(R.drawable.order_item_bg_sele));
            binding.companyTv.setBackground(
                    context.getDrawable(R.drawable.order_item_bg_notsele));
            binding.personalInvoiceEdit.setVisibility(View.VISIBLE);

            binding.companyInvoiceLayout.setVisibility(View.GONE);
        }
        if (type == COMPANY_TYPE) {
            binding.personalTv.setBackground(
                    context.getDrawable(R.drawable.order_item_bg_notsele));
            binding.companyTv.setBackground(
                    context.getDrawable(R.drawable.order_item_bg_sele));

            binding.personalInvoiceEdit.setVisibility(View.GONE);
            binding.companyInvoiceLayout.setVisibility(View.VISIBLE);
        }
    }

    public Intent submitInfo() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("remark", remarksBean.getRemarks().get());
        // Returns the personal title only for PERSONAL_TYPE and the company name for every other
        // type.
        bundle.putString("invoice", type == PERSONAL_TYPE ? remarksBean.getInvoicePersonal().get()
                : remarksBean.getInvoiceCompany().get());

        bundle.putBoolean("is_invoice", remarksBean.getInvoice().get());
        bundle.putInt("invoice_type", type);
        intent.putExtras(bundle);
        // Saves the state on every submit, whatever it holds; submitInfo does not run
        // verificationData itself.
        saveInvoiceState();
        return intent;
    }

    /**
     * Counts null, "" and whitespace-only text such as "   " as empty.
     */
    private boolean isTextEmpty(String text) {
        if (text == null) {
            return true;
        }
        text = text.trim();
        return TextUtils.isEmpty(text);
    }

    public boolean verificationData() {
        // With invoicing off, the form passes with no checks.
        if (!remarksBean.getInvoice().get()) {
            return true;
        }
        if (type == PERSONAL_TYPE) {
            if (isTextEmpty(remarksBean.getInvoicePersonal().get())) {
                Toast.makeText(context, context.getString(R.string.hint_invoice_title),
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (type == COMPANY_TYPE) {
            if (isTextEmpty(remarksBean.getInvoiceCompany().get())) {
                Toast.makeText(context, context.getString(R.string.hint_company_name),
                        Toast.LENGTH_SHORT).show();
                return false;
            }
            // Company invoices need both a name and a code. A toast names the first missing field,
            // and only that one is reported.
            if (isTextEmpty(remarksBean.getInvoiceCode().get())) {
                Toast.makeText(context, context.getString(R.string.hint_invoice_code),
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }


    private void saveInvoiceState() {
        // Uses mode 4 (MODE_MULTI_PROCESS) on API 11 and above and 0 (MODE_PRIVATE) below.
        SharedPreferences localSharedPreferences = context.getSharedPreferences(
                "com.app.shanjiang.main.user", Build.VERSION.SDK_INT > 10 ? 4 : 0);
        SharedPreferences.Editor localEditor = localSharedPreferences.edit();
        // The boolean invoice flag is stored as the int 1 or 0, not as a boolean.
        localEditor.putInt("invoice", remarksBean.getInvoice().get() ? 1 : 0);
        localEditor.putInt("invoice_type", type);
        localEditor.putString("str_invoice",
                type == PERSONAL_TYPE ? remarksBean.getInvoicePersonal().get()
                        : remarksBean.getInvoiceCompany().get());
        localEditor.putString("invoice_code", remarksBean.getInvoiceCode().get());
        localEditor.putString("str_remark", remarksBean.getRemarks().get());
        // commit writes synchronously; its success result is ignored.
        localEditor.commit();
    }
}
