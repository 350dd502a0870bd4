/*
 * Estimates concrete volume, cost and material amounts from a mix ratio, dimensions, a count and
 * several factors, and offers a rate-this-app dialog from the action bar. The click handler
 * refuses to run until all eleven input fields hold text, then parses them as doubles. It computes
 * a wet volume and a dry volume, then splits the dry volume across cement, sand and aggregate by
 * their share of the ratio sum. onCreateOptionsMenu reuses the single myDialog for every rating
 * prompt. onCreate loads a screen-width adaptive banner through loadBanner and getAdSize.
 */
package evrinor.constructioncalculator;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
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

public class Mix_Concrete_Foot extends AppCompatActivity {
    /**
     * One Dialog is created in onCreate and reused; each press of the menu button replaces its
     * content view and listeners.
     */
    Dialog myDialog;
    Button btn;
    private EditText roc;private EditText ros;private EditText roagg;private EditText l;
    private EditText w;private EditText h;private EditText t;private EditText cbp;private EditText dry;private EditText kg;private EditText nos;
    private EditText ccp;private TextView rtv;private TextView rcb;private TextView rcc;
    private TextView rs;private TextView rcp;
    private TextView ragg;
    private FrameLayout adContainerView;
    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mix_concrete__foot);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        myDialog = new Dialog(this);

        btn = findViewById(R.id.btn);
        roc=findViewById(R.id.roc);ros=findViewById(R.id.ros);roagg=findViewById(R.id.roagg);
        // The cbp field is bound to the view whose id is t; its text is later parsed into the
        // local t used as a price per bag.
        l=findViewById(R.id.l);w=findViewById(R.id.w);h=findViewById(R.id.h);cbp=findViewById(R.id.t);
        dry=findViewById(R.id.dry);kg=findViewById(R.id.kg);nos=findViewById(R.id.nos);
        ccp=findViewById(R.id.ccp);
        rtv=findViewById(R.id.rtv); rcb=findViewById(R.id.rcb);rcc=findViewById(R.id.rcc);
        rcp=findViewById(R.id.rcp);
        rs=findViewById(R.id.rs);ragg=findViewById(R.id.ragg);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager imm = (InputMethodManager)Mix_Concrete_Foot.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Mix_Concrete_Foot.this.getCurrentFocus().getWindowToken(), 0);
                    //hide keyboard
                } catch (Exception e) {
                    //keyboard doesnt show
                }
                // All eleven fields must be filled; any non-empty text that is not a number makes
                // Double.valueOf below throw NumberFormatException, which asks for details too.
                if (roc.getText().toString().equals("")||ros.getText().toString().equals("")
                        ||roagg.getText().toString().equals("")||l.getText().toString().equals("")
                        ||w.getText().toString().equals("")||h.getText().toString().equals("")
                        ||cbp.getText().toString().equals("")||dry.getText().toString().equals("")
                        ||kg.getText().toString().equals("")||nos.getText().toString().equals("")
                        ||ccp.getText().toString().equals("")) {
                    Toast.makeText(Mix_Concrete_Foot.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                }
                else {
                    String inputroc=roc.getText().toString();
                    String inputros=ros.getText().toString();
                    String inputroagg=roagg.getText().toString();
                    String inputl=l.getText().toString();
                    String inputw=w.getText().toString();
                    String inputh=h.getText().toString();
                    String inputd=dry.getText().toString();
                    String inputcast=cbp.getText().toString();
                    String inputkg=kg.getText().toString();
                    String inputnos=nos.getText().toString();
                    String inputccp=ccp.getText().toString();
                    try {
                        // These locals shadow the EditText fields of the same names for the rest
                        // of the try block, so roc, l, kg and the others below are numbers, not
                        // views.
                        double roc = Double.valueOf(inputroc);
                        double ros = Double.valueOf(inputros);
                        double roagg = Double.valueOf(inputroagg);
                        double l = Double.valueOf(inputl);
                        double w = Double.valueOf(inputw);
                        double h = Double.valueOf(inputh);
                        double d = Double.valueOf(inputd);
                        double t = Double.valueOf(inputcast);
                        double kg = Double.valueOf(inputkg);
                        double nos = Double.valueOf(inputnos);
                        double ccp = Double.valueOf(inputccp);
                        // The three dimension inputs are multiplied together for one unit and
                        // scaled by nos; rcc shows that total times the ccp input.
                        double volume=l*w*h;
                        double totalVolume=volume*nos;
                        rtv.setText(new DecimalFormat("##.###").format(totalVolume));
                        rcc.setText(new DecimalFormat("##.###").format(totalVolume*ccp));
                        // The dry volume multiplies the wet volume by the dry input; each material
                        // then takes its part of the ratio sum rc, e.g. ratio 1:2:4 gives rc = 7.
                        double dryVolume=volume*d*nos;
                        double rc=roc+ros+roagg;
                        // 40.776259 converts the cement volume into a weight before dividing by the bag weight
                        double cementBags=roc/rc*dryVolume*40.776259/kg;
                        // A zero kg input or an all-zero ratio does not throw for doubles; the
                        // result becomes infinity or NaN and is shown in DecimalFormat's symbol
                        // for it.
                        rcb.setText(new DecimalFormat("##.###").format(cementBags));
                        rcp.setText(new DecimalFormat("##.###").format(cementBags*t));
                        // Sand and aggregate stay as volumes, not bags; with the example above,
                        // sand is 2/7 of 15.4 = 4.4 and aggregate is 4/7 of 15.4 = 8.8.
                        rs.setText(new DecimalFormat("##.###").format(ros/rc*dryVolume));
                        ragg.setText(new DecimalFormat("##.###").format(dryVolume*(roagg/rc)));
                    } catch (NumberFormatException e) {
                        Toast.makeText(Mix_Concrete_Foot.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Initialization is not awaited; the banner below is requested straight after.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner1));
        adContainerView.addView(adView);
        loadBanner();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main2,menu);
        // The button is the menu item's action view, so its click listener is set here rather than
        // through onOptionsItemSelected.
        Button button=menu.findItem(R.id.button_item).getActionView().findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the content view on each click inflates a fresh layout, so close and
                // rate are looked up again and given new listeners every time.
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
                            // Tries the store app's market URI first; if no app can handle it, the
                            // catch opens the same listing as a web page built from the package
                            // name.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=evrinor.constructioncalculator")));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()))); }
                    }
                });
                // A transparent window, so the rate_me layout's own background shows
                // instead of the default dialog frame.
                myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                myDialog.show();
            }
        });
        // Returning true makes the inflated menu, and so the rating button, visible.
        return true;
    }
    private void loadBanner() {
        // One fixed id is registered as a test device, and adView must have its size set before
        // loadAd is called.
        AdRequest adRequest =new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the display width to dp for the adaptive size, e.g. 1440 px at density 3.5
        // gives 411 after truncation.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
