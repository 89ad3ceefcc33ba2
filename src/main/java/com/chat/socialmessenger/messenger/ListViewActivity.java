/*
 * Shows a fixed list of ten messaging apps and, when a row is tapped, opens the matching installed
 * app through its launcher intent, doing nothing if that app is absent. onCreate starts the ad
 * SDK, loads a banner, prepares a reusable interstitial, and binds the list built by getData to a
 * CustomAdapter. The click listener ties each row index to one package name, so the row order in
 * getData and the position checks in the listener must stay aligned. The interstitial field is
 * shared by onCreate, the click listener and requestNewInterstitial, which reloads it after every
 * close.
 */
package com.chat.socialmessenger.messenger;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class ListViewActivity extends AppCompatActivity {

    /**
     * Holds the adapter over the ten rows from getData; row positions in the click listener index
     * into that same list.
     */
    CustomAdapter adapter;
    ListView lv;
    /**
     * Interstitial shared by the click listener, which checks and shows it, and by
     * requestNewInterstitial, which reloads it; both run on the UI thread after onCreate assigns
     * it.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view);


        // The SDK is initialised before the banner and interstitial requests below, so both loads
        // run against an initialised SDK.
        MobileAds.initialize(getApplicationContext(),
                "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // An interstitial can be shown only once per load, so closing it immediately requests a
        // fresh one for the next tap; closing does not launch any app.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });




        // First load, made after setAdUnitId and setAdListener so the request targets the
        // configured unit and later closes trigger reloads.
        requestNewInterstitial();






        lv=findViewById(R.id.lv);
        // getData fixes the row order, from index 0 through 9, and the if-chain below matches
        // those indexes one by one; inserting or reordering a row without changing the matching
        // position check launches the wrong package.
        adapter=new CustomAdapter(ListViewActivity.this,getData());
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, which each branch below treats as a silent no-op.
                PackageManager manager = getPackageManager();

                //Position for Messenger
                if(position==0) {
                    // Returning on null skips the launch and the ad check, so a tap on a missing
                    // app has no visible effect.
                    Intent i = manager.getLaunchIntentForPackage("com.facebook.orca");
                    // App not installed
                    if (i == null) return;
                    i.addCategory(Intent.CATEGORY_LAUNCHER);


                    // Positions 0, 1, 3 and 6 are ad-gated. If an interstitial is loaded, the tap
                    // shows the ad and does not start the app, so a second tap, made after the
                    // reload, is needed to open it. If no ad is ready, the app launches at once.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {

                        startActivity(i);

                    }

                }


                //Position for Whatsapp
                if(position==1) {
                    Intent i = manager.getLaunchIntentForPackage("com.whatsapp");
                    if (i == null) return;
                    i.addCategory(Intent.CATEGORY_LAUNCHER);


                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {

                        startActivity(i);

                    }

                }

                //Position for Viber
                if(position==2) {
                    Intent i = manager.getLaunchIntentForPackage("com.viber.voip");
                    if (i == null) return;
                    i.addCategory(Intent.CATEGORY_LAUNCHER);


                    // Positions 2, 4, 5, 7, 8 and 9 skip the ad check and always launch directly
                    // when the package resolves.
                    startActivity(i);
                }

                //Position for Imo
                if(position==3) {
                    Intent i = manager.getLaunchIntentForPackage("com.imo.android.imoim");
                    if (i == null) return;
                    i.addCategory(Intent.CATEGORY_LAUNCHER);


                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {

                        startActivity(i);

                    }

                }

                //Position for Oovoo
                if(position==4) {
                    Intent i = manager.getLaunchIntentForPackage("com.oovoo");
                    if (i == null) return;
                    i.addCategory(Intent.CATEGORY_LAUNCHER);


                    startActivity(i);
                }

                //Position for ICQ
                if(position==5) {
                    Intent i = manager.getLaunchIntentForPackage("com.icq.mobile.client");
                    if (i == null) return;
                    i.addCategory(Intent.CATEGORY_LAUNCHER);


                    startActivity(i);
                }

                //Position for Line
                if(position==6) {
                    Intent i = manager.getLaunchIntentForPackage("jp.naver.line.android");
                    if (i == null) return;
                    i.addCategory(Intent.CATEGORY_LAUNCHER);


                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {

                        startActivity(i);

                    }

                }

                //Position for WeChat
                if(position==7) {
                    Intent i = manager.getLaunchIntentForPackage("com.tencent.mm");
                    if (i == null) return;
                    i.addCategory(Intent.CATEGORY_LAUNCHER);


                    startActivity(i);
                }

                //Position for Tango
                if(position==8) {
                    Intent i = manager.getLaunchIntentForPackage("com.sgiggle.production");
                    if (i == null) return;
                    i.addCategory(Intent.CATEGORY_LAUNCHER);


                    startActivity(i);
                }

                //Position for Skype
                if(position==9) {
                    Intent i = manager.getLaunchIntentForPackage("com.skype.raider");
                    if (i == null) return;
                    i.addCategory(Intent.CATEGORY_LAUNCHER);


                    startActivity(i);
                }


            }
        });

    }


    /**
     * Builds the ten rows in the order the click listener expects, each with a display name, the
     * same subtitle and a drawable. The list is returned as a raw ArrayList for CustomAdapter.
     */
    private ArrayList getData() {
        final ArrayList<Spacecraft> spacecrafts = new ArrayList<>();

        //Messenger Item
        Spacecraft s1 = new Spacecraft();
        s1.setName("Messenger");
        s1.setPropellant("Call & Messenger");
        s1.setImage(R.drawable.messenger);
        spacecrafts.add(s1);

        //Whatsapp Item
        Spacecraft s2 = new Spacecraft();
        s2.setName("Whatsapp");
        s2.setPropellant("Call & Messenger");
        s2.setImage(R.drawable.whatsapp);
        spacecrafts.add(s2);

        //Viber Item
        Spacecraft s3 = new Spacecraft();
        s3.setName("Viber");
        s3.setPropellant("Call & Messenger");
        s3.setImage(R.drawable.viber);
        spacecrafts.add(s3);

        //Imo Item
        Spacecraft s4 = new Spacecraft();
        s4.setName("IMO");
        s4.setPropellant("Call & Messenger");
        s4.setImage(R.drawable.imo);
        spacecrafts.add(s4);

        //Oovoo Item
        Spacecraft s5 = new Spacecraft();
        s5.setName("ooVoo");
        s5.setPropellant("Call & Messenger");
        s5.setImage(R.drawable.oovoo);
        spacecrafts.add(s5);

        //ICQ Item
        Spacecraft s6 = new Spacecraft();
        s6.setName("ICQ");
        s6.setPropellant("Call & Messenger");
        s6.setImage(R.drawable.icq);
        spacecrafts.add(s6);


        //Line Item
        Spacecraft s7 = new Spacecraft();
        s7.setName("Line");
        s7.setPropellant("Call & Messenger");
        s7.setImage(R.drawable.line);
        spacecrafts.add(s7);


        //Wechat Item
        Spacecraft s8 = new Spacecraft();
        s8.setName("WeChat");
        s8.setPropellant("Call & Messenger");
        s8.setImage(R.drawable.wechat);
        spacecrafts.add(s8);

        //Tango Item
        Spacecraft s9 = new Spacecraft();
        s9.setName("Tango");
        s9.setPropellant("Call & Messenger");
        s9.setImage(R.drawable.tango);
        spacecrafts.add(s9);


        //Skype Item
        Spacecraft s10 = new Spacecraft();
        s10.setName("Skype");
        s10.setPropellant("Call & Messenger");
        s10.setImage(R.drawable.skype);
        spacecrafts.add(s10);


        return spacecrafts;
    }



    /**
     * Builds a request that includes a test-device entry and loads it into the shared
     * interstitial. It is called once from onCreate and again after each close, so at most one
     * load follows each shown ad.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
