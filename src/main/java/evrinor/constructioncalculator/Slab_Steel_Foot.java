/*
 * Estimates slab reinforcement steel from seven numeric inputs and shows the results as labelled
 * text with at most three decimals. onCreate starts the Mobile Ads SDK, records a timestamp
 * through SessionManager when launched with an "add" extra, and builds an adaptive banner through
 * loadBanner and getAdSize. It then binds the views and installs the button listener. The listener
 * hides the keyboard, checks that no input is empty, parses all seven values, and derives bar
 * counts, steel weight, tonnage and cost in one pass; nothing is kept between clicks.
 */
package evrinor.constructioncalculator;

import evrinor.constructioncalculator.sessionmanager.SessionManager;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;
import java.util.Calendar;

public class Slab_Steel_Foot extends AppCompatActivity {

    /**
     * Inputs read on each click; any text Double.valueOf rejects cancels the whole calculation and
     * shows a toast.
     */
    private EditText l,h,roc,ros,roagg,cbp,nos;
    /**
     * Result views each receive a full sentence with units; they keep their previous text when a
     * click fails.
     */
    private TextView rtv,rcc,rcb,rcp,rs,ragg,srt,lng;
    Button btn;
    AdView adView;
    private FrameLayout adContainerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slab__steel__foot);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Any non-null "add" extra, even an empty one, stores the current time in milliseconds, as
        // a string, through SessionManager.
        if(getIntent().getStringExtra("add")!= null){
            Toast.makeText(this,"From add",Toast.LENGTH_SHORT).show();
            Calendar calendar = Calendar.getInstance();
            long watched_date = calendar.getTimeInMillis();

            SessionManager sessionManager = new SessionManager(getApplicationContext());
            sessionManager.setAddWAtched(String.valueOf(watched_date));

        }

        //Ad
        // Gets a reference to the ad container.
        adContainerView = findViewById(R.id.ad_view_container);

        // Creates an ad view and loads an ad of the ad view's size.
        adView = new AdView(this);
        // The ad unit is set before loadBanner calls loadAd, and the view is placed in its
        // container before loading.
        adView.setAdUnitId(getString(R.string.adaptive_banner1));
        adContainerView.addView(adView);
        loadBanner();
        //Ad end

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        btn = findViewById(R.id.btn);

        roc = findViewById(R.id.roc);
        ros = findViewById(R.id.ros);
        roagg = findViewById(R.id.roagg);
        l = findViewById(R.id.l);
        h = findViewById(R.id.h);
        cbp = findViewById(R.id.cbp);
        nos = findViewById(R.id.nos);

        rtv = findViewById(R.id.rtv);

        rcb = findViewById(R.id.rcb);
        rcc = findViewById(R.id.rcc);
        rcp = findViewById(R.id.rcp);

        rs = findViewById(R.id.rs);
        ragg = findViewById(R.id.ragg);
        lng = findViewById(R.id.lng);
        srt = findViewById(R.id.srt);


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When nothing has focus, getCurrentFocus returns null, and the exception is
                // swallowed so the calculation still runs.
                try {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }catch (Exception e){

                }

                // All seven inputs must be non-empty. Unparseable text still throws
                // NumberFormatException from Double.valueOf, caught below.
                if(!roc.getText().toString().equals("") && !ros.getText().toString().equals("") && !roagg.getText().toString().equals("") && !l.getText().toString().equals("")
                && !h.getText().toString().equals("") && !cbp.getText().toString().equals("") && !nos.getText().toString().equals("")){

                    String S_ROC = roc.getText().toString();
                    String S_ROS = ros.getText().toString();
                    String S_ROAGG = roagg.getText().toString();
                    String S_L = l.getText().toString();
                    String S_H = h.getText().toString();
                    String S_CBP = cbp.getText().toString();
                    String S_NOS = nos.getText().toString();

                    try {
                        double ROC = Double.valueOf(S_ROC);
                        double ROS = Double.valueOf(S_ROS);
                        double ROAGG = Double.valueOf(S_ROAGG);
                        double L = Double.valueOf(S_L);
                        double H = Double.valueOf(S_H);
                        double CBP = Double.valueOf(S_CBP);
                        double NOS = Double.valueOf(S_NOS);

                        // The area multiplies the two sides by the slab count, so 10 by 8 with one
                        // slab gives 80, shown as "80".
                        double TVA = ROC*ROS*NOS;

                        // "##.###" keeps at most three fraction digits and drops trailing zeros.
                        // It has no required integer digit, so values below one lose their leading
                        // zero, while large integer parts are never cut.
                        DecimalFormat decfor = new DecimalFormat("##.###");
                        String TVAS = decfor.format(TVA);

                        rtv.setText("Total Slab Area = "+TVAS+" Sq.Ft.");

                        // Each bar count is one side divided by a spacing input over 12, plus one.
                        // Example: ROS=8 and L=6 give 8/0.5+1=17; ROC=10 and H=6 give 21. A zero
                        // spacing gives Infinity with no exception.
                        double NS = (ROS/(L/12))+1;
                        double NL = (ROC/(H/12))+1;
                        // kgm multiplies each count by the opposite side, sums the two, and
                        // divides by 3.28083; TRSK scales this by ROAGG squared over 162.2 and by
                        // the slab count. Continuing the example: (17*10+21*8)/3.28083 ≈ 103.02,
                        // and ROAGG=10 with NOS=1 gives about 63.516 kg.
                        double kgm = (NS*ROC + NL * ROS) /3.28083;
                        double TRSK = kgm *(ROAGG*ROAGG)/162.2 * NOS;

                        DecimalFormat decforkg = new DecimalFormat("##.###");
                        String sTRSK = decforkg.format(TRSK);

                        rcc.setText("Total Required Steel = "+sTRSK+" kg.");

                        // Tonnage reuses the unrounded TRSK, so 63.516 kg becomes 0.063516,
                        // printed as ".064".
                        double TRSTon = TRSK/1000;

                        DecimalFormat decforton = new DecimalFormat("##.###");
                        String sTRSTon = decforton.format(TRSTon);

                        rcb.setText("Total Required Steel = "+sTRSTon+" Ton.");

                        // The cost is the unrounded kilogram figure times CBP; rounding happens
                        // only when it is formatted.
                        double TRSPA = TRSK * CBP;

                        DecimalFormat decformonetry = new DecimalFormat("##.###");
                        String sTRSPA = decformonetry.format(TRSPA);

                        rcp.setText("Total Required Steel Cost = "+sTRSPA+" Amount.");

                        // The long-bar piece count uses NS, which comes from ROS, and is shown
                        // with piece length ROC; the short bars pair NL with ROS.
                        double LBNO = NS*NOS;

                        DecimalFormat decforlb = new DecimalFormat("##.###");
                        String sLBNO = decforlb.format(LBNO);

                        rs.setText("Total Required pieces for long bar  = "+sLBNO+" Pieces.");

                        double SBNO = NL *NOS;

                        DecimalFormat decforsb = new DecimalFormat("##.###");
                        String sSBNO = decforsb.format(SBNO);

                        ragg.setText("Total Required pieces for Short bar = "+sSBNO+" Pieces.");

                        DecimalFormat decforlbl = new DecimalFormat("##.###");
                        String sLBL = decforlbl.format(ROC);

                        lng.setText("Long bar piece length = "+sLBL+" Ft.");

                        DecimalFormat decforsbl = new DecimalFormat("##.###");
                        String sSBL = decforsbl.format(ROS);

                        srt.setText("Short bar piece Length = "+sSBL+" Ft.");
                    } catch (NumberFormatException e) {
                        Toast.makeText(Slab_Steel_Foot.this,"Please enter some details",Toast.LENGTH_SHORT).show();
                    }


                }else {
                    Toast.makeText(Slab_Steel_Foot.this,"Please enter some details",Toast.LENGTH_SHORT).show();
                }
            }
        });


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreate; finish closes the screen, and the
        // event still reaches the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The adaptive size is set on the view before loadAd, since an AdView needs a size before it
     * can load.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        // Get the adaptive ad size.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units for the adaptive size: 1080 px at density
        // 3.0 gives 360. The int cast rounds any fraction down.
        int adWidth = (int) (widthPixels / density);

        // Return the anchored adaptive banner size that fits the screen width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
