package com.zalvezo.earnrealmoney.dialogs.POP.sample;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.dialogs.POP.getFS;
import com.superlht.htloading.view.HTLoading;

public class SampleActivity extends AppCompatActivity {

    @BindView(R.id.pager)
    ViewPager viewPager;
    HTLoading progres;
    getFS fs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pop);
        ButterKnife.bind(this);
        // Starts the request before polling begins; results arrive through CONSTANTS, and the
        // instance is kept to know its own list there.
        CONSTANTS.hata = false;
        fs = new getFS();
        progres = new HTLoading(this);
        progres.setSuccessText("");
        new memberInfo().execute();
    }


    /**
     * Waits off the UI thread for the payment list, then builds the pager on the UI thread in
     * onPostExecute.
     */
    public class memberInfo extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            result();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progres.showSpinKit(R.style.SpinKitView_Large_Wave);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progres.dismiss();
            initializeViewPager();
        }

        // Polls once a second until the payment list has loaded or the request has failed
        public boolean result(){
            // Loading counts as done once this request's list is published, even an empty one.
            if(CONSTANTS.infos == fs.getInfos()){
                return true;
            }
            else if(CONSTANTS.hata){
                // On a failed request, closes CONSTANTS.a and ends the whole process instead of
                // showing the pager.
                CONSTANTS.a.finish();
                System.exit(0);
            }
            try {
                Thread.sleep(1000L);
            } catch (Exception e){
                e.getLocalizedMessage();
            }
            result();
            return false;
        }

        /**
         * Runs only after CONSTANTS.infos holds this request's list, because the fragments read
         * that list when they create their views.
         */
        public void initializeViewPager() {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentPagerAdapter sampleFragmentPagerAdapter =
                    new SampleFragmentPagerAdapter(fragmentManager, SampleActivity.this);
            viewPager.setAdapter(sampleFragmentPagerAdapter);
            // A limit equal to the page count keeps every page alive, so no page rebuilds its list
            // on a swipe.
            viewPager.setOffscreenPageLimit(sampleFragmentPagerAdapter.getCount());
        }
    }
    public void closePOP(View v){
        finish();
    }
}
