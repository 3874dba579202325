/*
 * Shows a bottom sheet built from the payment_sub_menu resource as soon as it is constructed. The
 * sheet is created on CONSTANTS.a, while both actions use the AppCompatActivity passed in. One
 * item starts SampleActivity, and the other opens paymentDialog. Any other item id falls through
 * the switch and does nothing. Nothing runs when the sheet is shown or dismissed. The
 * LoginActivity argument is stored in a field but not read in this class.
 */
package com.zalvezo.earnrealmoney.bmbMenu.subMenus;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.LoginActivity;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.dialogs.POP.sample.SampleActivity;
import com.zalvezo.earnrealmoney.dialogs.paymentDialog;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;

public class paymentSubMenu {
    AppCompatActivity appActivity = null;
    LoginActivity loginActivity;
    public paymentSubMenu(AppCompatActivity a,LoginActivity logActivity){
        loginActivity=logActivity;
        appActivity=a;

        // The builder's context is CONSTANTS.a rather than the activity argument, so that global
        // must be set before construction.
        new BottomSheet.Builder(CONSTANTS.a).setSheet(R.menu.payment_sub_menu).setListener(new BottomSheetListener() {
            @Override
            public void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object o) {

            }

            @Override
            public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem menuItem, @Nullable Object o) {
                switch (menuItem.getItemId()) {
                    case R.id.OdemeKanitlari:
                        // Uses the constructor argument a, captured by the listener, not the
                        // appActivity field.
                        Intent intent = new Intent(a, SampleActivity.class);
                        a.startActivity(intent);

                        break;
                    case R.id.odemeAl:
                        new paymentDialog(a);
                        break;
                }


            }

            @Override
            public void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object o, int i) {

            }
        }).show();
    }
}
