/*
 * An Android screen that estimates quantities for a wall or foundation from numbers typed into
 * text fields, and shows ads around that work. onCreate binds the input and result views and
 * starts the interstitial and banner ads; pressing the button validates the fields, parses them as
 * doubles and derives six results, each written to its own TextView. The options menu opens a
 * reusable rate dialog that links to the store listing. onBackPressed shows the interstitial if it
 * has loaded and finishes once it closes; otherwise it leaves normally.
 */
package evrinor.constructioncalculator;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;

public class Bricks_foot extends AppCompatActivity {
    private Button btn;
    /**
     * Inputs read by the button handler; every one must be non-empty and parse as a double before
     * any result is written.
     */
    private EditText roc, ros,roagg,l,t,h , cbp, dry, kg, nos,ccp,ms,door;
    /**
     * Result views; all six are written together in one pass, so a parse failure leaves them all
     * showing their earlier values.
     */
    private TextView rtv,rcb,rs,rcc,ragg,rcp;
    /**
     * Created once in onCreate and refilled with the rate layout on each menu click.
     */
    Dialog myDialog;
    /**
     * Loaded in onCreate and read only in onBackPressed, which checks isLoaded so a back press
     * before loading finishes still exits.
     */
    private InterstitialAd mInterstitialAd;
    private FrameLayout adContainerView;
    AdView adView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bricks_foot);
        myDialog = new Dialog(this);

        mInterstitialAd= new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        this.adContainerView = findViewById(R.id.ad_view_container);
        adView=new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner1));
        adContainerView.addView(adView);
        // Must run after adView is added to its container, since getAdSize reads the window's
        // display metrics.
        loadBanner();


        // Keeps the soft keyboard closed when the screen opens, even though the first field may
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        btn=(Button)findViewById(R.id.btn);

        roc=(EditText)findViewById(R.id.roc);
        ros=(EditText)findViewById(R.id.ros);
        roagg=(EditText)findViewById(R.id.roagg);
        l=(EditText)findViewById(R.id.l);
        t=(EditText)findViewById(R.id.t);
        h=(EditText)findViewById(R.id.h);
        cbp=(EditText)findViewById(R.id.cbp);
        dry=(EditText)findViewById(R.id.dry);
        kg=(EditText)findViewById(R.id.kg);
        nos=(EditText)findViewById(R.id.nos);
        ccp=(EditText)findViewById(R.id.ccp);

        rtv=(TextView) findViewById(R.id.rtv);
        rcb=(TextView) findViewById(R.id.rcb);
        rcc=(TextView) findViewById(R.id.rcc);
        rcp=(TextView) findViewById(R.id.rcp);
        rs=(TextView) findViewById(R.id.rs);
        ragg=(TextView) findViewById(R.id.ragg);
        ms=(EditText)findViewById(R.id.ms);
        door=(EditText)findViewById(R.id.door);




        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    InputMethodManager mgr=(InputMethodManager)Bricks_foot.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus returns null when no view has focus, and the resulting
                    // exception is swallowed by the empty catch so the calculation still runs.
                    mgr.hideSoftInputFromWindow(Bricks_foot.this.getCurrentFocus().getWindowToken(),0);

                }catch(Exception e){

                }

                // Only the fully empty string is rejected here; text that is present but not a
                // number is caught later by the NumberFormatException handler.
                if(roc.getText().toString().equals("")|| ros.getText().toString().equals("")|| roagg.getText().toString().equals("")||
                        l.getText().toString().equals("")|| t.getText().toString().equals("")|| h.getText().toString().equals("")||
                        cbp.getText().toString().equals("")|| dry.getText().toString().equals("")|| kg.getText().toString().equals("")||
                        nos.getText().toString().equals("")|| ccp.getText().toString().equals("")|| ms.getText().toString().equals("")||
                        door.getText().toString().equals("")
                ){
                    Toast.makeText(Bricks_foot.this,"Please enter some details",Toast.LENGTH_SHORT).show();
                }

                else{

                    try {
                        // Non-numeric text such as a lone "." or "-" passes the empty check but makes
                        // Double.valueOf throw NumberFormatException; the catch asks for details.
                        double RoC=Double.valueOf(roc.getText().toString());
                        double RoS=Double.valueOf(ros.getText().toString());
                        double RoAgg=Double.valueOf(roagg.getText().toString());
                        double L=Double.valueOf(l.getText().toString());
                        double T=Double.valueOf(t.getText().toString());
                        double H=Double.valueOf(h.getText().toString());
                        double DRY=Double.valueOf(dry.getText().toString());
                        double CBP=Double.valueOf(cbp.getText().toString());
                        double KG=Double.valueOf(kg.getText().toString());
                        double NOS=Double.valueOf(nos.getText().toString());
                        double CCP=Double.valueOf(ccp.getText().toString());
                        double MS=Double.valueOf(ms.getText().toString());
                        double DOOR=Double.valueOf(door.getText().toString());



                        // Worked example: RoC=10, RoS=10, RoAgg=12 gives RoAggi=1 and Acc=100;
                        // with DOOR=20, AOD=20, so TV1=80 and, with NOS=2, TV=160.
                        double RoAggi=RoAgg/12;
                        double Acc=RoC*RoS*RoAggi;
                        // DOOR is scaled by the same RoAggi factor as Acc, so AOD can be
                        // subtracted from Acc in the same units.
                        double AOD=DOOR*RoAggi;


                        double TV1=Acc-AOD;
                        double TV=TV1*NOS;
                        // The pattern shows at most three decimal places; the integer part is not
                        // cut to two digits.
                        DecimalFormat decimal6=new DecimalFormat("##.###");
                        rtv.setText(decimal6.format(TV));

                        // cubic inches to cubic feet
                        double TVb=(L*T*H)/1728;
                        // TV1 is the net amount for one unit before NOS scales it; with L=9, T=4,
                        // H=3, TVb=0.0625 and NoB1=80/0.0625=1280.
                        double NoB1=TV1/TVb;
                        // Takes 95 percent of NoB1, so 1280 becomes 1216, and NOBT=1216*2=2432;
                        // TVagg then multiplies that count by DRY.
                        double NoB=(NoB1/100)*95;
                        double NOBT=NoB*NOS;
                        double TVagg=NOBT*DRY;
                        DecimalFormat decimal5=new DecimalFormat("##.###");
                        rcc.setText(decimal5.format(TVagg));


                        // Takes 30 percent of the total TV, for example 160 becomes 48, which is
                        // then split between CCP and MS by their shares of MS+CCP.
                        double TVcb1=(TV/100)*30;
                        // With MS=4 and CCP=1 the CCP share is 48*1/5=9.6 before the fixed
                        // multiplier; if MS+CCP or KG is zero, double division yields Infinity or
                        // NaN rather than an exception.
                        double TVcb=TVcb1*CCP/(MS+CCP)*40.776259;
                        double TVc=TVcb/KG;
                        DecimalFormat decimal=new DecimalFormat("##.###");
                        rcb.setText(decimal.format(TVc));

                        // TVc is multiplied by CBP, so this result follows TVc and goes to zero
                        // when CBP is zero.
                        double TVcp=TVc*CBP;
                        DecimalFormat decimal2=new DecimalFormat("##.###");
                        rcp.setText(decimal2.format(TVcp));




                        // The MS share of the same 30 percent amount, 48*4/5=38.4 in the example,
                        // with no multiplier applied.
                        double TVs=TVcb1*MS/(MS+CCP);
                        DecimalFormat decimal3=new DecimalFormat("##.###");
                        rs.setText(decimal3.format(TVs));

                        DecimalFormat decimal4=new DecimalFormat("##.###");
                        // ragg shows the scaled count NOBT, not the TVagg value sent to rcc.
                        ragg.setText(decimal4.format(NOBT));
                    } catch (NumberFormatException e) {
                        Toast.makeText(Bricks_foot.this,"Please enter some details",Toast.LENGTH_SHORT).show();
                    }



                }

            }
        });

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        getMenuInflater().inflate(R.menu.main2,menu);


        MenuItem menuItem=menu.findItem(R.id.button_item);
        View actionView =menuItem.getActionView();
        // The menu item uses a custom action view, so clicks go to this inner button rather than
        // to onOptionsItemSelected.
        Button button =actionView.findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {


                // The layout is set again on every click, so the close and rate buttons are looked
                // up and wired again each time.
                myDialog.setContentView(R.layout.rate_me);
                Button close=myDialog.findViewById(R.id.close);
                Button rate=myDialog.findViewById(R.id.rate);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }
                });

                rate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The market scheme opens the store app; if no activity handles it,
                            // the catch retries with a web URL built from getPackageName().
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=evrinor.constructioncalculator")));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                    }
                });


                // A transparent window background lets only the rate layout's own drawing show
                // around its content.
                myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                myDialog.show();


            }
        });


        // Returning true makes the inflated menu visible.
        return true;

    }


    @Override
    public void onBackPressed() {

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // The listener calls finish when the ad closes, so the back press still leaves the
            // screen after the ad.
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void  onAdClosed(){
                    super.onAdClosed();
                    finish();
                }

            });
        }
        else{
            super.onBackPressed();
        }
    }

    private  void loadBanner(){

        AdRequest adRequest= new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        AdSize adSize=getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

    }

    private AdSize getAdSize(){

        Display display=getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics=new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels=outMetrics.widthPixels;
        float density =outMetrics.density;

        // Converts pixels to density-independent width, for example 1080 px at density 2.75 gives
        // 392, which the adaptive banner call expects.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }
}
