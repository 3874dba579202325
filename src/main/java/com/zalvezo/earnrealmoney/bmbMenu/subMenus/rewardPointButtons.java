/*
 * Shows the reward point bottom sheet built from bottom_sheet2 as soon as it is constructed, and
 * sends each selected item to a dialog or an external link. Task, question and arena items open
 * their dialogs with the two activities that were passed in. The others and free point items go
 * through openBrowser. On dismissal the sheet reopens LoginActivity's boom menu only when menuyuAc
 * is true. menuyuAc starts false, and this class never sets it.
 */
package com.zalvezo.earnrealmoney.bmbMenu.subMenus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.LoginActivity;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.dialogs.appsamurai.appSamuraiDialog;
import com.zalvezo.earnrealmoney.dialogs.quest_point_earn.answerQuestionAndReward;
import com.zalvezo.earnrealmoney.versus.menu_dialog.versusRoomsDailog;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;

public class rewardPointButtons {
    AppCompatActivity appActivity = null;
    Activity hostActivity = null;
    /**
     * Decides whether dismissing the sheet reopens the boom menu; it starts false.
     */
    boolean menuyuAc = false;


    public rewardPointButtons(AppCompatActivity a, Activity activity) {
        hostActivity = activity;
        appActivity = a;
        // The sheet is built on CONSTANTS.a, while the actions use the activities passed in.
        new BottomSheet.Builder(CONSTANTS.a).setSheet(R.menu.bottom_sheet2).setListener(new BottomSheetListener() {
            @Override
            public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

            }

            @Override
            public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {

                switch (menuItem.getItemId()) {

                    case R.id.task_win:
                        new appSamuraiDialog(a, activity);
                        break;
                    case R.id.questions:
                        new answerQuestionAndReward(a, activity);
                        break;
                    case R.id.others:
                        // Opens the CONSTANTS.UBL link as it is, without the goto rewrite used for
                        // the free point item.
                        openBrowser(CONSTANTS.UBL);
                        break;
                    case R.id.arena:
                        new versusRoomsDailog(a, activity);
                        break;
                    case R.id.free_point:
                        // Every "goto=1" in the base link is replaced with "goto=2", as bmbCreator
                        // does for its index 3 button.
                        String path = CONSTANTS.PDPT.replace("goto=1", "goto=2");
                        openBrowser(path);
                        break;
                }
            }

            @Override
            public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {
                if (menuyuAc) {
                    // Reaches the boom menu through the static LoginActivity.menu, which must
                    // already be set when this runs.
                    LoginActivity.menu.showBoomMenu();

                }
            }
        }).show();
    }

    /**
     * Any failure to start the view intent is swallowed, so a bad or unhandled link leaves the
     * screen unchanged.
     */
    public void openBrowser(String link) {

        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(link));
            CONSTANTS.a.startActivity(i);
        } catch (Exception ex) {

        }
    }
}
