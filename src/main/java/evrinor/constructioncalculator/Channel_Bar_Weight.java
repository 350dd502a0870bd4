/*
 * Works out the weight in kilograms and tonnes and the total cost of a number of channel-shaped
 * bars, and shows a native ad in a frame. onCreate binds the views, fills seven spinners and sets
 * a click listener. The listener parses seven text fields, converts each size to metres by
 * dividing by a factor picked by the matching spinner's position, then multiplies cross-section
 * area, length and density. Because spinner positions are used as array indexes, each spinner's
 * list order must match its factor array. The nativeAd field is shared by the ad-load listener,
 * which replaces it, and by onDestroy, which frees it.
 */
package evrinor.constructioncalculator;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Channel_Bar_Weight extends AppCompatActivity {
    private Spinner spinnerdia;
    private Spinner spinnerlength;
    private Spinner spinnerprice;
    private Spinner spinnersteel;
    private Spinner spinnersizet;
    private Spinner spinnersizeb;
    private Spinner spinnersizes;
    private TextView weight_in_kg;
    private TextView weight_in_ton;
    private EditText dia;
    private EditText sizet;
    private EditText sizeb;
    private EditText sizes;
    private EditText length;
    private EditText piece;
    private EditText price;
    private TextView cost;
    private Button btn;
    /**
     * The native ad now on screen. It is null until the first ad arrives, is set by the load
     * listener, and must be destroyed when it is replaced or when the activity ends.
     */
    private UnifiedNativeAd nativeAd;
    private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_bar_weight);
        MobileAds.initialize(this, ADMOB_APP_ID);

        MobileAds.initialize(this);
        // Loading is asynchronous: the listener below runs whenever an ad arrives, which may be
        // after the user has already started calculating.
        AdLoader adLoader=new AdLoader.Builder(this,"ca-app-pub-0000000000000000/0000000000")
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The ad this one replaces is destroyed; the last one goes in onDestroy.
                        if(nativeAd!=null){
                            nativeAd.destroy();
                        }
                        nativeAd=unifiedNativeAd;
                        // A fresh ad view is inflated for every ad, so views hidden for one ad's
                        // missing assets never stay hidden for the next.
                        UnifiedNativeAdView unifiedNativeAdView=(UnifiedNativeAdView)getLayoutInflater().inflate(R.layout.ad_unified,null);
                        mapUnifiedNativeAdToLayout(unifiedNativeAd,unifiedNativeAdView);
                        FrameLayout frameLayout=findViewById(R.id.id_native_ad);
                        // Clearing the frame first keeps only the newest ad view in it.
                        frameLayout.removeAllViews();
                        frameLayout.addView(unifiedNativeAdView);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Keeps the soft keyboard closed when the screen opens; it appears only once the user taps
        // a field.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        dia=findViewById(R.id.dia);
        sizet=findViewById(R.id.sizet);
        sizeb=findViewById(R.id.sizeb);
        sizes=findViewById(R.id.sizes);
        length=findViewById(R.id.length);
        piece=findViewById(R.id.piece);
        price=findViewById(R.id.price);
        weight_in_kg=findViewById(R.id.steel_weight_kg);
        weight_in_ton=findViewById(R.id.steel_weight_ton);
        cost=findViewById(R.id.steel_cost);
        btn=findViewById(R.id.btn);
        // The order of these units must match the dian factors used in the click handler, since
        // the selected position indexes that array.
        spinnerdia=findViewById(R.id.spinnerdia);
        //populate spinner
        List<String> area=new ArrayList<String>();
        area.add("mm");
        area.add("cm");
        area.add("inch");
        area.add("foot");
        area.add("yard");
        area.add("meter");
        ArrayAdapter<String> dataAdapter= new ArrayAdapter<String>(this,R.layout.spinner_item,area);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerdia.setAdapter(dataAdapter);

        // This list starts with metre, unlike the size lists, and its order matches the lenn
        // factors instead.
        spinnerlength=findViewById(R.id.spinnerlength);
        //populate spinner
        List<String> area1=new ArrayList<String>();
        area1.add("meter");
        area1.add("foot");
        area1.add("yard");
        area1.add("cm");
        area1.add("inch");
        area1.add("mm");
        ArrayAdapter<String> dataAdapter1= new ArrayAdapter<String>(this,R.layout.spinner_item,area1);
        dataAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerlength.setAdapter(dataAdapter1);

        // Positions 0, 1 and 2 index the prrr factors in the click handler.
        spinnerprice=findViewById(R.id.spinnerprice);
        List<String> area2=new ArrayList<String>();
        area2.add("1 kg");
        area2.add("1 Lb");
        area2.add("1 ton");

        ArrayAdapter<String> dataAdapter2= new ArrayAdapter<String>(this,R.layout.spinner_item,area2);
        dataAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerprice.setAdapter(dataAdapter2);

        // Positions index the den density array, so a new material needs its density added at the
        // same position. The trailing spaces in some labels only affect display.
        spinnersteel=findViewById(R.id.spinnersteel);
        List<String> area3=new ArrayList<String>();
        area3.add("Steel");
        area3.add("Aluminum");
        area3.add("Lead ");
        area3.add("Iron ");
        area3.add("Gold ");
        ArrayAdapter<String> dataAdapter3= new ArrayAdapter<String>(this,R.layout.spinner_steel_item,area3);
        dataAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnersteel.setAdapter(dataAdapter3);

        // The t, b and s spinners share the dian factors with the dia spinner, so all four lists
        // must keep the same order.
        spinnersizet=findViewById(R.id.spinnersizet);

        List<String> area3b=new ArrayList<String>();
        area3b.add("mm");
        area3b.add("cm");
        area3b.add("inch");
        area3b.add("foot");
        area3b.add("yard");
        area3b.add("meter");
        ArrayAdapter<String> dataAdapter3b= new ArrayAdapter<String>(this,R.layout.spinner_item,area3b);
        dataAdapter3b.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnersizet.setAdapter(dataAdapter3b);

        spinnersizeb=findViewById(R.id.spinnersizeb);

        List<String> area3c=new ArrayList<String>();
        area3c.add("mm");
        area3c.add("cm");
        area3c.add("inch");
        area3c.add("foot");
        area3c.add("yard");
        area3c.add("meter");
        ArrayAdapter<String> dataAdapter3c= new ArrayAdapter<String>(this,R.layout.spinner_item,area3c);
        dataAdapter3c.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnersizeb.setAdapter(dataAdapter3c);

        spinnersizes=findViewById(R.id.spinnersizes);

        List<String> area3d=new ArrayList<String>();
        area3d.add("mm");
        area3d.add("cm");
        area3d.add("inch");
        area3d.add("foot");
        area3d.add("yard");
        area3d.add("meter");
        ArrayAdapter<String> dataAdapter3d= new ArrayAdapter<String>(this,R.layout.spinner_item,area3d);
        dataAdapter3d.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnersizes.setAdapter(dataAdapter3d);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //hide keyboard
                try{
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // getCurrentFocus returns null when no view has focus; the
                    // NullPointerException this causes is swallowed, so the calculation still
                    // runs.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }catch (Exception e){
                    //do nothing
                }
                // All seven fields are required. Text such as "." is not empty, so it passes this
                // check and then fails parsing below, which shows the same toast.
                if(dia.getText().toString().equals("")||length.getText().toString().equals("")||piece.getText().toString().equals("")||price.getText().toString().equals("")||sizet.getText().toString().equals("")||sizeb.getText().toString().equals("")||sizes.getText().toString().equals("")){
                    Toast.makeText(Channel_Bar_Weight.this,"Please enter some details",Toast.LENGTH_SHORT).show();
                }else {
                    String dia_val = dia.getText().toString();
                    String t_val = sizet.getText().toString();
                    String b_val = sizeb.getText().toString();
                    String s_val = sizes.getText().toString();
                    String l_val = length.getText().toString();
                    String p_val = piece.getText().toString();
                    String pr_val = price.getText().toString();
                    try {
                        // Float.parseFloat throws NumberFormatException on text it cannot read;
                        // every such failure ends in the catch below.
                        float DIA = Float.parseFloat(dia_val);
                        float LEN = Float.parseFloat(l_val);
                        float PIE = Float.parseFloat(p_val);
                        float PR = Float.parseFloat(pr_val);
                        float T = Float.parseFloat(t_val);
                        float B = Float.parseFloat(b_val);
                        float S = Float.parseFloat(s_val);


                        // Positions are read only when the button is pressed, so changing a unit
                        // after a calculation needs another press to update the results.
                        int d = spinnerdia.getSelectedItemPosition();
                        int len = spinnerlength.getSelectedItemPosition();
                        int prc = spinnerprice.getSelectedItemPosition();
                        int bst=spinnersteel.getSelectedItemPosition();
                        int t=spinnersizet.getSelectedItemPosition();
                        int b=spinnersizeb.getSelectedItemPosition();
                        int s=spinnersizes.getSelectedItemPosition();

                        String kg=getColoredSpanned("Total Weight in Kg : ","#252524");
                        String kgg=getColoredSpanned(" Kg ","#252524");
                        String ton=getColoredSpanned("Total Weight in ton : ","#252524");
                        String tonn=getColoredSpanned(" ton ","#252524");
                        String tcost=getColoredSpanned("Total Cost : ","#252524");
                        String tcost1=getColoredSpanned(" amount ","#252524");

                        // Each entry is how many of the selected length unit make one metre, so
                        // dividing converts to metres: 20 foot / 3.28084 is about 6.096 m.
                        float[] lenn={1,3.28084f,1.09361f,100,39.37008f,1000};
                        // Ordered mm, cm, inch, foot, yard, meter to match the size spinners, so
                        // that 100 mm / 1000 gives 0.1 m.
                        float[] dian={1000,100,39.37008f,3.28084f,1.09361f,1};
                        // density in kg per cubic meter
    float   den[]={7850,2730,11370,7860,19360};
                        // Area in m² is DIA×T plus (2B − 2T)×S; multiplied by length in metres it
                        // gives m³, and by density it gives kg for one piece. Example, all in mm
                        // with 6 m of steel: DIA 100, T 5, B 50, S 6 give 0.1×0.005 = 0.0005 plus
                        // 0.09×0.006 = 0.00054, so 0.00104 m². Times 6 m is 0.00624 m³, and times
                        // 7850 is 48.984 kg.
                        float WGT = ((1*DIA/dian[d]*1)*(T/dian[t]*1)+(1*2*B/dian[b]*1-1*2*T/dian[t]*1)*(S/dian[s]*1))*(LEN/lenn[len]*1)*den[bst];
                        // The piece count is applied only here, because WGT is the weight of one
                        // piece: 2 pieces give 97.968. The pattern keeps at most three decimals
                        // and adds no grouping.
                        String wgtt = new DecimalFormat("##.###").format(WGT*PIE);
                        wgtt=kg+wgtt+kgg;
                        weight_in_kg.setText(Html.fromHtml(wgtt));

                        // This repeats the weight expression, so a change to the formula must be
                        // made here, above and in the cost line. Dividing by 1000 turns kg into
                        // tonnes: 97.968 kg becomes 0.098 after rounding.
                        float WGTT = ((1*DIA/dian[d]*1)*(T/dian[t]*1)+(1*2*B/dian[b]*1-1*2*T/dian[t]*1)*(S/dian[s]*1))*(LEN/lenn[len]*1)*den[bst]/1000*PIE;
                        String wgtt2=new DecimalFormat("##.###").format(WGTT);
                        wgtt2=ton+wgtt2+tonn;
                        weight_in_ton.setText(Html.fromHtml(wgtt2));

                        // These factors turn the entered price into a price per kg. Per kg stays
                        // ×1; per lb is ×2.20462, the pounds in a kilogram; per ton is ×0.001.
                        float prrr[]={1,2.20462f,0.001f};
                        // The weight in kg times the price per kg. Example: 97.968 kg at 60 per kg
                        // gives 5878.08, and 60000 per ton becomes the same 60 per kg.
                        float TOTALCOST = ((1*DIA/dian[d]*1)*(T/dian[t]*1)+(1*2*B/dian[b]*1-1*2*T/dian[t]*1)*(S/dian[s]*1))*(LEN/lenn[len]*1)*den[bst]*(PR/1*prrr[prc])*PIE;
                        String tcst=new DecimalFormat("##.###").format(TOTALCOST);
                        tcst=tcost+tcst+tcost1;
                        cost.setText(Html.fromHtml(tcst));
                    } catch (NumberFormatException e) {
                        Toast.makeText(Channel_Bar_Weight.this,"Please enter some details",Toast.LENGTH_SHORT).show();
                    }
               //Here prc is a value for selected item first value is $ 1kg then 1lb then 1ton

                }

            }
        });

        // Shows the up arrow that onOptionsItemSelected handles below.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
    //for back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen. The item still goes to super, whose result is returned.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onDestroy() {
        // Frees the last ad shown; earlier ones were destroyed when they were replaced.
        if(nativeAd!=null){
            nativeAd.destroy();
        }
        super.onDestroy();
    }
    /**
     * Wraps text in a font tag for Html.fromHtml. The text is not escaped, so a label containing
     * '<' would be read as markup; every caller passes fixed labels.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }
    /**
     * Registers each asset view of the inflated ad layout with the ad view, fills the views the ad
     * has content for and hides the rest, then attaches the ad.
     */
    public void mapUnifiedNativeAdToLayout(UnifiedNativeAd adFromGoogle,UnifiedNativeAdView myView){
        MediaView mediaView=myView.findViewById(R.id.ad_media);
        myView.setMediaView(mediaView);

        //set other ads view
        myView.setHeadlineView(myView.findViewById(R.id.ad_headline));
        myView.setBodyView(myView.findViewById(R.id.ad_body));
        myView.setCallToActionView(myView.findViewById(R.id.ad_call_to_action));
        myView.setIconView(myView.findViewById(R.id.ad_icon));
        myView.setPriceView(myView.findViewById(R.id.ad_price));
        myView.setStarRatingView(myView.findViewById(R.id.ad_rating));
        myView.setStoreView(myView.findViewById(R.id.ad_store));
        myView.setAdvertiserView(myView.findViewById(R.id.ad_advertiser));

        ((TextView)myView.getHeadlineView()).setText(adFromGoogle.getHeadline());

        // hide the views of missing details and map the others
        if (adFromGoogle.getBody() == null) {
            // A missing asset hides its view with GONE, so it also takes no space in the layout.
            myView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) myView.getBodyView()).setText(adFromGoogle.getBody());
        }

        if (adFromGoogle.getCallToAction() == null) {
            myView.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((Button) myView.getCallToActionView()).setText(adFromGoogle.getCallToAction());
        }

        if (adFromGoogle.getIcon() == null) {
            myView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) myView.getIconView()).setImageDrawable(
                    adFromGoogle.getIcon().getDrawable());
        }

        if (adFromGoogle.getPrice() == null) {
            myView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) myView.getPriceView()).setText(adFromGoogle.getPrice());
        }

        if (adFromGoogle.getStarRating() == null) {
            myView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) myView.getStarRatingView())
                    .setRating(adFromGoogle.getStarRating().floatValue());
        }

        if (adFromGoogle.getStore() == null) {
            myView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) myView.getStoreView()).setText(adFromGoogle.getStore());
        }

        if (adFromGoogle.getAdvertiser() == null) {
            myView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) myView.getAdvertiserView()).setText(adFromGoogle.getAdvertiser());
        }


        // Called last, so the ad is attached only after all asset views are registered and filled.
        myView.setNativeAd(adFromGoogle);
    }
}
