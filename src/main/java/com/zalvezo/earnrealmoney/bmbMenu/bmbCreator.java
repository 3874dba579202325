/*
 * Builds the custom action bar and a boom menu, then sends each menu tap to an earning, payment,
 * versus, question, reference or ranking screen. The constructor runs boomLoader straight away, so
 * the AppCompatActivity must already have a support action bar. boomLoader fills the bar from
 * CONSTANTS.pref, creates one boom button per piece from bmbLoader's list, wires boomListener and
 * leaves the bar hidden. Taps reach menuItems by button index, so the order in bmbLoader and the
 * branches in menuItems must stay aligned. Other callers refresh the bar text with setInfoButton,
 * open the menu with showBoomMenu and toggle the bar with showToolBar and hideToolBar.
 */
package com.zalvezo.earnrealmoney.bmbMenu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.bmbMenu.subMenus.rewardPointButtons;
import com.zalvezo.earnrealmoney.dialogs.appsamurai.appSamuraiDialog;
import com.zalvezo.earnrealmoney.dialogs.paymentDialog;
import com.zalvezo.earnrealmoney.dialogs.quest_point_earn.answerQuestionAndReward;
import com.zalvezo.earnrealmoney.dialogs.rankingDialog;
import com.zalvezo.earnrealmoney.dialogs.referanceDialog;
import com.zalvezo.earnrealmoney.dialogs.socialMediaButtons;
import com.zalvezo.earnrealmoney.game_platform.fragments.AdgateFragment;
import com.zalvezo.earnrealmoney.versus.menu_dialog.versusRoomsDailog;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.ButtonEnum;
import com.nightonke.boommenu.OnBoomListener;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

public class bmbCreator {

    /**
     * Passed on to the dialogs and sub menus that menuItems opens.
     */
    Activity hostActivity = null;
    /**
     * Supplies the support action bar, the layout inflater and the resources used to build and
     * update the bar.
     */
    AppCompatActivity appActivity = null;

    Button infoButton;
    BoomMenuButton leftBmb;
    ActionBar mActionBar;
    TextView title;
    TextView subTitle;

    /**
     * Both fields are assigned before boomLoader runs, because boomLoader reads appActivity.
     */
    public bmbCreator(AppCompatActivity a, Activity activity) {
        hostActivity = activity;
        appActivity = a;
        boomLoader();
    }

    public void boomLoader() {

        // Null if the activity's theme gives no action bar, and the calls below would then throw.
        mActionBar = appActivity.getSupportActionBar();

        mActionBar.setDisplayShowHomeEnabled(false); // show or hide the default home button
        mActionBar.setDisplayShowTitleEnabled(false);

        LayoutInflater inflater = LayoutInflater.from(appActivity);
        View customView = inflater.inflate(R.layout.custom_actionbar, null);

        title = customView.findViewById(R.id.title_text);
        subTitle = customView.findViewById(R.id.subitle_text);
        infoButton = customView.findViewById(R.id.actBar_money_button);


        title.setText(CONSTANTS.pref.getName());
        // Shows the points label followed by the stored point count, in the same form
        // setInfoButton uses later.
        subTitle.setText(appActivity.getResources().getText(R.string.points) + " " + CONSTANTS.pref.getPoint());

        mActionBar.setCustomView(customView);
        mActionBar.setDisplayShowCustomEnabled(true); //show custom title


        // The parent is only known after setCustomView attaches the view, and this cast assumes
        // the action bar is backed by a Toolbar.
        Toolbar parent = (Toolbar) customView.getParent();
        // Zero insets let the custom view span the full toolbar width.
        parent.setContentInsetsAbsolute(0, 0);

        leftBmb = customView.findViewById(R.id.action_bar_left_bmb);
        leftBmb.setButtonEnum(ButtonEnum.TextOutsideCircle);
        leftBmb.setPiecePlaceEnum(PiecePlaceEnum.DOT_9_3);
        leftBmb.setButtonPlaceEnum(ButtonPlaceEnum.SC_9_1);
        leftBmb.setBackPressListened(false);

        bmbLoader loadMenu = new bmbLoader();

        // Logs the piece count beside the model size, since the loop below reads one model entry
        // per piece.
        CONSTANTS.logCat("leftBmb.getPiecePlaceEnum().pieceNumber() = " + leftBmb.getPiecePlaceEnum().pieceNumber() + " loadMenu.getModel().size()   " + loadMenu.getModel().size());

        // One builder is added per piece, taking model entry i, so bmbLoader must hold at least as
        // many entries as the piece layout has pieces, or get(i) throws.
        for (int i = 0; i < leftBmb.getPiecePlaceEnum().pieceNumber(); i++) {

            TextOutsideCircleButton.Builder builder = new TextOutsideCircleButton.Builder()
                    .normalImageRes(loadMenu.getModel().get(i).getImgID())
                    .normalTextRes(loadMenu.getModel().get(i).getTextID())
                    .textSize(15)
                    .shadowEffect(true)
                    .shadowColor(appActivity.getResources().getColor(R.color.red));

            leftBmb.addBuilder(builder);
        }


        boomListener();

        // Failures while building the social media buttons are caught and logged, so a tap never
        // crashes the bar.
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    new socialMediaButtons();
                } catch (Exception ex) {
                    CONSTANTS.logCat(getClass().getName() + "  hata = " + ex.getMessage());
                }
            }
        });

        // The bar is fully built but hidden; showToolBar is needed to make it visible.
        mActionBar.hide();
    }

    public void boomListener() {

        leftBmb.setOnBoomListener(new OnBoomListener() {
            @Override
            public void onClicked(int index, final BoomButton boomButton) {

                // The tapped button's index is passed straight to menuItems, which decides what
                // opens.
                menuItems(index);


            }

            @Override
            public void onBoomDidShow() {
                CONSTANTS.logCat("menu acildi");
                // Marks the menu as shown; onBoomDidHide below only logs and does not clear this
                // flag.
                CONSTANTS.MENUSHOW = true;
            }

            @Override
            public void onBoomDidHide() {
                CONSTANTS.logCat("boom menu kapandi tekrar acabilirmisin");
            }

            @Override
            public void onBoomWillShow() {

            }

            @Override
            public void onBoomWillHide() {

            }

            @Override
            public void onBackgroundClick() {


            }


        });
    }

    /**
     * Each index matches the position of the entry in bmbLoader, for example index 4 is the
     * get_payment button and opens paymentDialog; an index outside 0 to 8 does nothing.
     */
    public void menuItems(int index) {
        if (index == 0) {
            new appSamuraiDialog(appActivity, hostActivity);
        } else if (index == 1) {
            adgateFragment();


        } else if (index == 2) {
            new rewardPointButtons(appActivity, hostActivity);
        } else if (index == 3) {
            // Every "goto=1" in the base link becomes "goto=2", so a link ending in goto=1 opens
            // with goto=2; a link without it is opened unchanged.
            String path = CONSTANTS.PDPT.replace("goto=1", "goto=2");
            openBrowser(path);
        } else if (index == 4) {
            new paymentDialog(appActivity);
        } else if (index == 5) {

            new versusRoomsDailog(appActivity, hostActivity);

        } else if (index == 6) {
            new answerQuestionAndReward(appActivity, hostActivity);
        } else if (index == 7) {

            new referanceDialog(appActivity, hostActivity);

        } else if (index == 8) {
            new rankingDialog(appActivity);
        }

    }

    private void adgateFragment() {

        AdgateFragment myfrag = new AdgateFragment();
        // Uses the activity held in the game platform's CONSTANTS, not appActivity, to get the
        // fragment manager.
        FragmentManager fm = com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.appCompatActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Putting the transaction on the back stack lets a back press remove the fragment again.
        fragmentTransaction.addToBackStack("oyunlar");

        // add places the fragment over whatever is already in frameLayout instead of replacing it.
        fragmentTransaction.add(R.id.frameLayout, myfrag, "oyunlar");
        fragmentTransaction.commit();
    }

    /**
     * Tries the store app's search link first and, if no activity handles it, opens the web store
     * page for this package; a failure of that second start is not caught.
     */
    private void launchapp() {
        Uri uri = null;
        Intent intent = null;
        try {
            uri = Uri.parse("Market://search?q=Sample-Studio");
            intent = new Intent(Intent.ACTION_VIEW, uri);
            CONSTANTS.a.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            uri = Uri.parse("https://play.google.com/store/apps/details?id=" + CONSTANTS.a.getPackageName());
            intent = new Intent(Intent.ACTION_VIEW, uri);
            CONSTANTS.a.startActivity(intent);
        }
    }

    /**
     * Any failure, including no app to handle the link or a null link, is swallowed, so the call
     * simply does nothing.
     */
    public void openBrowser(String link) {

        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(link));
            CONSTANTS.a.startActivity(i);
        } catch (Exception ex) {

        }
    }

    /**
     * Shares the store link as plain text through the system chooser, so the user picks the target
     * app.
     */
    public void shareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "https://play.google.com/store/apps/details?id=com.zalvezo.earnrealmoney";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Uygulamayi Kullanarak Kazaniyorum Sende Kazan");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        appActivity.startActivity(Intent.createChooser(sharingIntent, "Share With"));

    }

    /**
     * Only username and point reach the views; the first argument is not used.
     */
    public void setInfoButton(String simBIlgi, String username, String point) {
        title.setText(username);
        subTitle.setText(appActivity.getResources().getText(R.string.points) + " " + point);
    }

    /**
     * Calls boom only when the menu is not already open, and any exception is logged instead of
     * thrown.
     */
    public void showBoomMenu() {
        try {
            if (!leftBmb.isBoomed())
                leftBmb.boom();
        } catch (Exception ex) {
            CONSTANTS.logCat(getClass().getName() + " boom hatasi = " + ex.getMessage());
        }
    }

    public void showToolBar() {
        mActionBar.show();
    }

    public void hideToolBar() {
        mActionBar.hide();
    }
}
