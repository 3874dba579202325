/*
 * Shows the open versus rooms to the signed-in account and lets the user join one. Creating the
 * object at once shows a spinner and requests the room list. Each non-empty answer becomes a
 * full-screen dialog with one button per room. Tapping a button closes the dialog, shows the
 * spinner again and sends a join request with that room's id. A successful join passes the
 * server's new point total to hesaplama.puanGuncelle and shows the server's result text in an
 * alert.
 */
package com.zalvezo.earnrealmoney.versus.menu_dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zalvezo.earnrealmoney.ApiService;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.Result;
import com.zalvezo.earnrealmoney.RetroClient;
import com.zalvezo.earnrealmoney.hesaplama;
import com.superlht.htloading.view.HTLoading;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the open versus rooms of AVRIL; tapping one joins it through AVROL (the entry fee is paid
 * from the points).
 */
public class versusRoomsDailog {


    /**
     * Context for the spinner, toast, dialog and alert.
     */
    AppCompatActivity activity;
    /**
     * Passed only to hesaplama.puanGuncelle once a join succeeds.
     */
    Activity hostActivity;
    /**
     * Set only by showRooms. joinRoom dismisses it, and joinRoom is reached only from a button
     * inside this dialog.
     */
    Dialog dialog;
    HTLoading progres;

    /**
     * The network request starts inside the constructor, so constructing the object is enough to
     * open the flow.
     */
    public versusRoomsDailog(AppCompatActivity a, Activity hostActivity) {
        this.activity = a;
        this.hostActivity = hostActivity;
        progres = new HTLoading(a);
        progres.showSpinKit(R.style.SpinKitView_Large_Wave);
        // Called only after the spinner is showing, because both callbacks dismiss it.
        getRooms();
    }

    private void getRooms() {
        ApiService service = RetroClient.getApiService();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", CONSTANTS.pref.getCarkUserID());
        map.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        service.requestArray(CONSTANTS.AVRIL, map).enqueue(new Callback<Result[]>() {
            @Override
            public void onResponse(Call<Result[]> call, Response<Result[]> response) {
                progres.dismiss();
                // An unsuccessful HTTP status only hides the spinner, and the user sees nothing
                // else.
                if (response.isSuccessful()) {
                    // An empty array means there are no rooms, so a toast is shown and no dialog
                    // is built.
                    if (response.body().length == 0) {
                        Toast.makeText(activity, R.string.no_room, Toast.LENGTH_LONG).show();
                    } else {
                        showRooms(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<Result[]> call, Throwable t) {
                progres.dismiss();
                CONSTANTS.logCat("versusRoomsDailog hata = " + t.getMessage());
            }
        });
    }

    private void showRooms(Result[] rooms) {
        // The translucent theme makes the dialog cover the whole window. Being cancelable lets the
        // back key close it as well as the title icon.
        dialog = new Dialog(activity, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rewards2);
        TextView tv = dialog.findViewById(R.id.dialogtv);
        tv.setText(R.string.arena);
        ImageView close = dialog.findViewById(R.id.widget_title_icon);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout dialoglay = dialog.findViewById(R.id.dialoglinear);
        // The room variable is final so that each button's listener keeps its own room id.
        for (final Result room : rooms) {
            Button oda = new Button(activity);
            // For example, a room named "Oda 1" with fee 500, 2 players and size 4 shows "Oda 1",
            // then on a new line "500", the points label and "  (2/4)".
            oda.setText(room.getName() + "\n" + room.getFee() + " " + activity.getString(R.string.points)
                    + "  (" + room.getPlayers() + "/" + room.getSize() + ")");
            oda.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    joinRoom(room.getId());
                }
            });
            dialoglay.addView(oda);
        }
        dialog.show();
    }

    private void joinRoom(String roomId) {
        // The list is closed before the request, so a second room cannot be tapped while the join
        // is in progress.
        dialog.dismiss();
        progres.showSpinKit(R.style.SpinKitView_Large_Wave);
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", CONSTANTS.pref.getCarkUserID());
        map.put("room_id", roomId);
        map.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        apiService.request(CONSTANTS.AVROL, map).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                progres.dismiss();
                if (response.isSuccessful()) {
                    // Updates the points first, then shows the server's message, whatever that
                    // message says.
                    hesaplama.puanGuncelle(hostActivity, response.body().getPoint());
                    new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText(activity.getString(R.string.arena))
                            .setContentText(response.body().getResult())
                            .show();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                progres.dismiss();
                CONSTANTS.logCat("versusRoomsDailog oda hata = " + t.getMessage());
            }
        });
    }
}
