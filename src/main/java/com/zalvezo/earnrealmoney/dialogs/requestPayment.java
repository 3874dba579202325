/*
 * Shows a form with a payment method spinner and bank, account number and name fields. On confirm,
 * the four values are handed to paymentSender as they are, and the dialog closes. Everything runs
 * on CONSTANTS.currentActivity.
 */
package com.zalvezo.earnrealmoney.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.a.picinApisi.paymentSender;

/**
 * Collects the payment method, bank, account number and name and sends the payment request.
 */
public class requestPayment {

    public requestPayment() {
        // Inflated with no parent because the view is handed to the dialog as its custom view.
        View view = LayoutInflater.from(CONSTANTS.currentActivity).inflate(R.layout.dialog_request_payment, null);
        final Spinner method = view.findViewById(R.id.payment_method);
        final EditText bank = view.findViewById(R.id.payment_bank);
        final EditText number = view.findViewById(R.id.payment_number);
        final EditText name = view.findViewById(R.id.payment_name);

        new SweetAlertDialog(CONSTANTS.currentActivity, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(CONSTANTS.currentActivity.getString(R.string.request_payment_title))
                .setCustomView(view)
                .setConfirmText(CONSTANTS.currentActivity.getString(R.string.request_payment_send))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // getSelectedItem().toString() needs the spinner to hold at least one
                        // item; the text fields are passed unchecked and may be empty.
                        new paymentSender(method.getSelectedItem().toString(), bank.getText().toString(),
                                number.getText().toString(), name.getText().toString());
                        // The dismiss follows the hand-off, so closing does not wait on what
                        // paymentSender does.
                        sDialog.dismissWithAnimation();
                    }
                })
                .setCancelButton("Kapat", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                })
                .show();
    }
}
