/*
 * Shows the payout history as a list: the layout is inflated, its list gets a PaypalAdapter built
 * on the host activity, and a separate empty view is set up for when there are no rows.
 */
package com.zalvezo.earnrealmoney.game_platform.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.game_platform.utils.PaypalAdapter;

/**
 * The payouts tab: CONSTANTS.PAYMENTHISTORY (filled by ParserLogin) through PaypalAdapter.
 */
public class PaypalPay extends Fragment {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.paypal_pay_fragment, container, false);
        ListView listView = rootView.findViewById(R.id.paypal_list);
        // The list hides itself and shows this view whenever the adapter reports zero rows, so an
        // empty history needs no extra handling here.
        listView.setEmptyView(rootView.findViewById(R.id.paypal_empty));
        listView.setAdapter(new PaypalAdapter(getActivity()));
        return rootView;
    }
}
