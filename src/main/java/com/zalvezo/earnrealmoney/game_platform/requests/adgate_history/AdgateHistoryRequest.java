/*
 * Fetches the task history JSON and turns each entry into an AdgateHistoryModel while adding up
 * the points. It then shows the list and its total in a full-screen dialog on
 * CONSTANTS.currentActivity. The constructor does the fetch and the parse, and the dialog step is
 * posted through runOnUiThread.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.adgate_history;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * Constructor fetches task history synchronously over the network, so it must not run on the
 * main thread, and then shows it in a dialog on the main thread.
 */
public class AdgateHistoryRequest {


    /**
     * Formats epoch milliseconds with the given pattern in the device's default time zone.
     */
    private String getDate(long date, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return sdf.format(calendar.getTime());
    }

    public AdgateHistoryRequest() {
        // With all arguments null, conectedIDS sends a plain GET with Cache-Control: no-cache. On
        // failure the result is "error", which fails the JSON parse below, so no dialog appears.
        String result = new conectedIDS().getRequest(CONSTANTS.ADGATE_TASK_HISTORY_LINK, null, null, null);
        ArrayList<AdgateHistoryModel> list = new ArrayList<>();
        Double total = 0.0;
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("history");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject_history = jsonArray.getJSONObject(i);
                // created_date is in seconds, and appending "000" turns it into milliseconds, e.g.
                // 86400 becomes 86400000.
                String date = getDate(Long.parseLong(jsonObject_history.getInt("created_date") + "000"), "dd/MM/yyyy");
                total += jsonObject_history.getDouble("points");
                // Points are stored as text through Double, so 5 becomes "5.0" and 0 becomes
                // "0.0". The adapter's zero check reads this form.
                list.add(new AdgateHistoryModel(jsonObject_history.getString("anchor"), date, jsonObject_history.getDouble("points") + ""));
            }

            CONSTANTS.logCat("GELEN history = " + jsonArray.toString());
            // Copied into a final local because the Runnable cannot capture total, which is
            // reassigned inside the loop.
            final Double sum = total;
            CONSTANTS.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adgateHistoryDialog(list, sum);
                }
            });

        } catch (Exception e) {

            CONSTANTS.logCat(getClass().getSimpleName() + "  Exception  = " + e.getMessage());
        }
    }



    private void adgateHistoryDialog(ArrayList<AdgateHistoryModel> models, Double total) {
        final Dialog dialog = new Dialog(CONSTANTS.currentActivity);
        dialog.setContentView(R.layout.rewards);
        // A transparent window background and MATCH_PARENT size let the rewards layout fill the
        // screen with its own styling.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        LinearLayout back = dialog.findViewById(R.id.refer_dialog_details_close);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView creditslabel = dialog.findViewById(R.id.creditslabel);
        creditslabel.setText(total + " " + CONSTANTS.currentActivity.getString(R.string.credits));
        ListView lv = dialog.findViewById(R.id.list);
        lv.setAdapter(new AdgateHistoryAdapter(CONSTANTS.currentActivity, models));
        dialog.show();

    }
}
