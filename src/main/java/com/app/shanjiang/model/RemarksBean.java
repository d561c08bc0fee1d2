/*
 * Groups five data-binding ObservableField holders so a layout can read and write these values
 * through bindings. Each holder starts empty, with a null value. The setters replace the holder
 * object itself rather than the value inside it.
 */
package com.app.shanjiang.model;

import android.databinding.ObservableField;
import java.io.Serializable;

public class RemarksBean implements Serializable {
    /**
     * A view bound to this holder keeps observing the same holder object. Changing the text
     * through getRemarks().set(...) notifies it, while setRemarks swaps in a new holder that the
     * existing binding does not watch.
     */
    private ObservableField<String> remarks = new ObservableField<>();
    private ObservableField<String> invoiceCode = new ObservableField<>();
    private ObservableField<String> invoiceCompany = new ObservableField<>();
    private ObservableField<String> invoicePersonal = new ObservableField<>();
    /**
     * The Boolean holder starts with a null value, so unboxing its get() result to a primitive
     * boolean before it is set throws NullPointerException.
     */
    private ObservableField<Boolean> invoice = new ObservableField<>();

    public ObservableField<String> getRemarks() {
        return remarks;
    }

    public void setRemarks(ObservableField<String> remarks) {
        this.remarks = remarks;
    }

    public ObservableField<String> getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(ObservableField<String> invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public ObservableField<String> getInvoiceCompany() {
        return invoiceCompany;
    }

    public void setInvoiceCompany(ObservableField<String> invoiceCompany) {
        this.invoiceCompany = invoiceCompany;
    }

    public ObservableField<String> getInvoicePersonal() {
        return invoicePersonal;
    }

    public void setInvoicePersonal(ObservableField<String> invoicePersonal) {
        this.invoicePersonal = invoicePersonal;
    }

    public ObservableField<Boolean> getInvoice() {
        return invoice;
    }

    public void setInvoice(ObservableField<Boolean> invoice) {
        this.invoice = invoice;
    }
}
