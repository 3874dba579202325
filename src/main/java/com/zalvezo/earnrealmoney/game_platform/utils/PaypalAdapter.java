/*
 * Binds CONSTANTS.PAYMENTHISTORY to a list view, with one row per payment showing amount, status
 * and date. The adapter keeps no copy: count, items and rows all read the shared static list on
 * every call. The list's contents at draw time therefore decide what appears.
 */
package com.zalvezo.earnrealmoney.game_platform.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvezo.earnrealmoney.R;

public class PaypalAdapter extends BaseAdapter {

    private Context context;

    public PaypalAdapter(Context context) {
        this.context=context;
    }

    @Override
    public int getCount() {
        return CONSTANTS.PAYMENTHISTORY.size();
    }

    @Override
    public Object getItem(int i) {
        return CONSTANTS.PAYMENTHISTORY.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Reuses a recycled row when one is given and inflates paypalrow only when view is null. Every
     * field is set again on each call, so values from a reused row never show.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            view = inflater.inflate(R.layout.paypalrow, null);
        }

        TextView amount=view.findViewById(R.id.amountLabel);
        TextView paymentStatusTextview= view.findViewById(R.id.paymentStatusTextview);
        TextView paymentDateTextview=view.findViewById(R.id.paymentDateTextview);


        // The price is followed by a dollar sign, so a price of 10 shows as 10$.
        amount.setText(CONSTANTS.PAYMENTHISTORY.get(i).getPrice()+"$");
        String status="";
        // The colour is reset to black first, because a recycled row may still be red from a
        // rejected payment.
        paymentStatusTextview.setTextColor(context.getResources().getColor(R.color.black));
        // Status 0 means in review and 1 means paid. Any other value, such as 2 or -1, counts as
        // rejected and is shown in dark red.
        if (CONSTANTS.PAYMENTHISTORY.get(i).getStatus()==0){
            status=context.getString(R.string.inreview);
        }else if(CONSTANTS.PAYMENTHISTORY.get(i).getStatus()==1){
            status=context.getString(R.string.paid);
        }else{
            status=context.getString(R.string.rejected);
            paymentStatusTextview.setTextColor(context.getResources().getColor(R.color.MOBU_DARK_RED));
        }
        paymentStatusTextview.setText(status);
        paymentDateTextview.setText(CONSTANTS.PAYMENTHISTORY.get(i).getDate());

        return view;
    }
}
