/*
 * Shows the exam outcome from the RES extra: "F" in any case shows the fail view, and any other
 * value shows the pass view. An interstitial ad is requested on start. It is shown, if already
 * loaded, when the result appears and when the user leaves. Both buttons open Drawer with a VALUEE
 * extra, 1 from take and 0 from home, and finish this screen.
 */
package com.zalmerex.rtlexam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zalmerex.rtlexam.R;

public class Result_ extends Activity{
    TextView pass, fail;
    TextView take;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_result);

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");// add interstitial ad unit id

        loadinterstitial();
        // Starts a new load after each close, so later show calls can find an ad ready.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadinterstitial();
            }
        });
        pass = (TextView) findViewById(R.id.pass);
        fail = (TextView) findViewById(R.id.fail);
        take = (TextView) findViewById(R.id.take);
        Button home = (Button)findViewById(R.id.home);

        String text = getIntent().getStringExtra("RES");
        if(text.equalsIgnoreCase("F")) {
            fail.setVisibility(View.VISIBLE);
            pass.setVisibility(View.GONE);
            // loadAd works asynchronously and was only just called, so the ad appears here only if
            // that load has already finished.
            showInterstitialAd();// show fullscreen ad while finish the exam

        }
        else
        {
            pass.setVisibility(View.VISIBLE);
            fail.setVisibility(View.GONE);
            showInterstitialAd();// show fullscreen ad while finish the exam

        }
        take.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Result_.this, Drawer.class);

                intent.putExtra("VALUEE", 1);
                startActivity(intent);
                overridePendingTransition(0,0); //0 for no animation
                finish();
                // finish only schedules the close, so this call still runs and can show the ad as
                // the screen leaves.
                showInterstitialAd();// show fullscreen ad while finish the exam
            }
        });
        home.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Result_.this, Drawer.class);

                intent.putExtra("VALUEE", 0);
                startActivity(intent);
                overridePendingTransition(0,0); //0 for no animation
                finish();
                showInterstitialAd();// show fullscreen ad while finish the exam
            }
        });
    }
    private void loadinterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Shows only an ad whose load has completed; otherwise the call does nothing.
     */
    private void showInterstitialAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }


    }
}
