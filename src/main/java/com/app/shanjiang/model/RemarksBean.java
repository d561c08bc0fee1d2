package com.app.shanjiang.model;

import java.io.Serializable;

public class RemarksBean implements Serializable {
    private android.databinding.ObservableField<String> remarks;
    private android.databinding.ObservableField<String> invoiceCode;
    private android.databinding.ObservableField<String> invoiceCompany;
    private android.databinding.ObservableField<String> invoicePersonal;
    private android.databinding.ObservableField<Boolean> invoice;

    public android.databinding.ObservableField<String> getRemarks() {
        return remarks;
    }

    public void setRemarks(android.databinding.ObservableField<String> remarks) {
        this.remarks = remarks;
    }

    public android.databinding.ObservableField<String> getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(android.databinding.ObservableField<String> invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public android.databinding.ObservableField<String> getInvoiceCompany() {
        return invoiceCompany;
    }

    public void setInvoiceCompany(android.databinding.ObservableField<String> invoiceCompany) {
        this.invoiceCompany = invoiceCompany;
    }

    public android.databinding.ObservableField<String> getInvoicePersonal() {
        return invoicePersonal;
    }

    public void setInvoicePersonal(android.databinding.ObservableField<String> invoicePersonal) {
        this.invoicePersonal = invoicePersonal;
    }

    public android.databinding.ObservableField<Boolean> getInvoice() {
        return invoice;
    }

    public void setInvoice(android.databinding.ObservableField<Boolean> invoice) {
        this.invoice = invoice;
    }
}
