/*
 * Supplies the fixed list of icon and label pairs for the boom menu buttons. bmbCreator reads
 * entry i for button i, and its menuItems method acts on that same index. Reordering, adding or
 * removing entries therefore changes what each button opens.
 */
package com.zalvezo.earnrealmoney.bmbMenu;

import com.zalvezo.earnrealmoney.R;

import java.util.ArrayList;

public class bmbLoader {

    /**
     * Entries are added in the constructor, and the list position is the button index.
     */
    ArrayList<bmbModel> model = new ArrayList<bmbModel>();

    public bmbLoader() {
        model.add(new bmbModel(R.string.task_win, R.drawable.ranking));
        model.add(new bmbModel(R.string.special_tasks, R.drawable.proofpaymnet));
        model.add(new bmbModel(R.string.other_methods, R.drawable.menu_money_icon));
        model.add(new bmbModel(R.string.free_point, R.drawable.baseline_account_balance_black_36));
        model.add(new bmbModel(R.string.get_payment, R.drawable.money));
        model.add(new bmbModel(R.string.arena, R.drawable.versus_icon));
        model.add(new bmbModel(R.string.question_title, R.drawable.quest_icon));
        model.add(new bmbModel(R.string.reference, R.drawable.reficon));
        model.add(new bmbModel(R.string.ranking, R.drawable.rate));
    }

    public ArrayList<bmbModel> getModel() {
        return model;
    }
}
