/*
 * Computes the weight and cost of beams from user-entered section sizes, length, piece count,
 * material and unit price, and shows a native ad in a frame. onCreate finds the views, fills seven
 * spinners and starts one native ad load. The position chosen in each spinner indexes a parallel
 * factor array inside the button listener. Each press reads all seven text fields, converts every
 * dimension to meters, and multiplies by length, density and pieces, writing kilograms, tons and
 * cost as HTML-coloured text. The only state kept between calls is the current ad, destroyed when
 * replaced and in onDestroy.
 */
package evrinor.constructioncalculator;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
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

public class Beam_Weight extends AppCompatActivity {

    private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    /**
     * Each spinner's selected position is used directly as an array index in the click listener,
     * so the order of its list entries must match the order of the matching factor array.
     */
    private Spinner spinnerlength, spinnerdia, spinnerprice, spinnersteel, spinnersizet, spinnersizeb, spinnersizes;
    private TextView weight_in_kg, weight_in_ton, cost ;
    private Button btn;
    /**
     * Raw text inputs; they are parsed only when the button is pressed, and their values are never
     * cached.
     */
    private EditText dia, sizet, sizeb, sizes, length, piece, price;
    /**
     * Holds the ad now on screen so the load callback and onDestroy can release it.
     */
    private UnifiedNativeAd nativeAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beam_weight);

        MobileAds.initialize(this,ADMOB_APP_ID);

        MobileAds.initialize(this);
        // The view is attached only inside the load callback, so if no ad loads, the frame keeps
        // whatever the layout gave it.
        AdLoader adLoader = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000")
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The ad this one replaces is destroyed; the last one goes in onDestroy.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        // Assumes that your ad layout is in a file call ad_unified.xml
                        // in the res/layout folder
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                        // This method sets the text, images and the native ad, etc into the ad
                        // view.
                        mapUnifiedNativeAdToLayout(unifiedNativeAd, adView);
                        FrameLayout frameLayout =
                                findViewById(R.id.id_native_ad);
                        // Clearing first leaves only the newest ad view in the frame, even after
                        // several loads.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);

                    }


                }).build();



        // Loading starts only after the loader is fully built; the callback fires later, so the
        // setup below does not wait on it.
        adLoader.loadAd(new AdRequest.Builder().build());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


           // These fields must be assigned before any click, since the listener reads them; the
           // listener is attached only further down.
           dia = findViewById(R.id.dia);
        sizet = findViewById(R.id.sizet);
        sizeb = findViewById(R.id.sizeb);
        sizes = findViewById(R.id.sizes);
           length = findViewById(R.id.length);
           piece = findViewById(R.id.piece);
           price = findViewById(R.id.price);
        weight_in_kg = findViewById(R.id.steel_weight_kg);
        weight_in_ton = findViewById(R.id.steel_weight_ton);
        cost= findViewById(R.id.steel_cost);
        btn = findViewById(R.id.btn);



        spinnerdia= findViewById(R.id.spinnerdia);
        // Positions 0 to 5 here pair with dia_value: mm, cm, inch, foot, yard, meter.
        List<String> categories = new ArrayList<>();

        categories.add("mm");
        categories.add("cm");
        categories.add("inch");
        categories.add("foot");
        categories.add("yard");
        categories.add("meter");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,R.layout.spinner_item,categories);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerdia.setAdapter(dataAdapter);

        spinnerlength= findViewById(R.id.spinnerlength);
        // Length units use a different order from the size units and pair with lenth_value: meter,
        // foot, yard, cm, inch, mm.
        List<String> lengthcategories = new ArrayList<>();

        lengthcategories.add("meter");
        lengthcategories.add("foot");
        lengthcategories.add("yard");
        lengthcategories.add("cm");
        lengthcategories.add("inch");
        lengthcategories.add("mm");

        ArrayAdapter<String> lengthadapter = new ArrayAdapter<>(this,R.layout.spinner_item,lengthcategories);
        lengthadapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerlength.setAdapter(lengthadapter);


        spinnerprice= findViewById(R.id.spinnerprice);

        // Position 0 means a rate per kg, 1 per pound, 2 per ton; these pair with price_value1.
        List<String> pricecategories = new ArrayList<>();
        pricecategories.add("1 kg");
        pricecategories.add("1 Lb");
        pricecategories.add("1 ton");

        ArrayAdapter<String> priceadapter = new ArrayAdapter<>(this,R.layout.spinner_item,pricecategories);
        priceadapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerprice.setAdapter(priceadapter);


        spinnersteel= findViewById(R.id.spinnersteel);

        // Positions pair with density_of_steel; the trailing spaces in some labels only affect
        // display.
        List<String> steelcategories = new ArrayList<>();
        steelcategories.add("Steel");
        steelcategories.add("Aluminum");
        steelcategories.add("Lead ");
        steelcategories.add("Iron ");
        steelcategories.add("Gold ");

        ArrayAdapter<String> steeladapter = new ArrayAdapter<>(this,R.layout.spinner_steel_item,steelcategories);
        steeladapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnersteel.setAdapter(steeladapter);

        spinnersizet= findViewById(R.id.spinnersizet);
        // The t, b and s size spinners repeat the unit order of spinnerdia, each with its own list
        // and adapter, so all three also index dia_value.
        List<String> categories2 = new ArrayList<>();

        categories2.add("mm");
        categories2.add("cm");
        categories2.add("inch");
        categories2.add("foot");
        categories2.add("yard");
        categories2.add("meter");

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(this,R.layout.spinner_item,categories2);
        dataAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnersizet.setAdapter(dataAdapter2);

        spinnersizeb= findViewById(R.id.spinnersizeb);
        List<String> categories3 = new ArrayList<>();

        categories3.add("mm");
        categories3.add("cm");
        categories3.add("inch");
        categories3.add("foot");
        categories3.add("yard");
        categories3.add("meter");

        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(this,R.layout.spinner_item,categories3);
        dataAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnersizeb.setAdapter(dataAdapter3);

        spinnersizes= findViewById(R.id.spinnersizes);
        List<String> categories4 = new ArrayList<>();

        categories4.add("mm");
        categories4.add("cm");
        categories4.add("inch");
        categories4.add("foot");
        categories4.add("yard");
        categories4.add("meter");

        ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<>(this,R.layout.spinner_item,categories4);
        dataAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnersizes.setAdapter(dataAdapter4);


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // getCurrentFocus() returns null when no view has focus; the empty catch
                    // absorbs that and any other failure here so the calculation still runs.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception ignored) {}
                // Every one of the seven fields must be non-empty. Otherwise the toast below is
                // shown and the result views keep their previous text.
                if(!dia.getText().toString().equals("") && !length.getText().toString().equals("") && !piece.getText().toString().equals("") && !price.getText().toString().equals("") && !sizet.getText().toString().equals("") && !sizeb.getText().toString().equals("") && !sizes.getText().toString().equals("")){

                    String dimeter = dia.getText().toString();
                    String sizet1  = sizet.getText().toString();
                    String sizeb1  = sizeb.getText().toString();
                    String sizes1  = sizes.getText().toString();
                    String length1 = length.getText().toString();
                    String no_of_pieces = piece.getText().toString();
                    String rate = price.getText().toString();

                    try {
                        // From here on, the locals dia, sizet, sizeb and sizes shadow the EditText
                        // fields of the same names and hold parsed numbers. Text such as "." or
                        // "-" throws NumberFormatException, which is handled at the end with the
                        // same toast.
                        float dia = Float.parseFloat(dimeter);
                        float in_length = Float.parseFloat(length1);
                        float pieces  = Float.parseFloat(no_of_pieces);
                        float total_rate = Float.parseFloat(rate);
                        float sizet  = Float.parseFloat(sizet1);
                        float sizeb  = Float.parseFloat(sizeb1);
                        float sizes  = Float.parseFloat(sizes1);

                        int steel_dia = spinnerdia.getSelectedItemPosition();
                        int length_no = spinnerlength.getSelectedItemPosition();
                        int price_value = spinnerprice.getSelectedItemPosition();
                        int type = spinnersteel.getSelectedItemPosition(); // get type of material
                        int sizet_unit = spinnersizet.getSelectedItemPosition();
                        int sizeb_unit = spinnersizeb.getSelectedItemPosition();
                        int sizes_unit = spinnersizes.getSelectedItemPosition();

                        // The labels are wrapped in font tags so Html.fromHtml can colour them;
                        // the number itself is inserted between the two strings of each pair.
                        String a = getColoredSpanned("Total Weight in Kg : ", "#252524");
                        String text1 = getColoredSpanned(" Kg ", "#252524");

                        String k= getColoredSpanned("Total Weight in ton : ", "#252524");
                        String t= getColoredSpanned(" ton ", "#252524");

                        String m = getColoredSpanned("Total Cost : ", "#252524");
                        String am = getColoredSpanned(" amount ", "#252524");

                        // Divisors that turn a length in the chosen unit into meters, e.g. 6 foot
                        // / 3.28084 = 1.8288 m.
                        float lenth_value[] = new float [6];
                        lenth_value[0] = 1.0f;
                        lenth_value[1] = 3.28084f;
                        lenth_value[2] = 1.09361f;
                        lenth_value[3] = 100.0f;
                        lenth_value[4] = 39.37008f;
                        lenth_value[5] = 1000.0f;

                        // Divisors to meters in the size spinner order, e.g. 100 mm / 1000 = 0.1 m
                        // and 8 inch / 39.37008 = 0.2032 m.
                        float dia_value[] = new float [6];
                        dia_value[0] = 1000.0f;
                        dia_value[1] = 100.0f;
                        dia_value[2] = 39.37008f;
                        dia_value[3] = 3.28084f;
                        dia_value[4] = 1.09361f;
                        dia_value[5] = 1.0f;

                        // Densities per cubic meter in the material spinner order, so a volume in
                        // cubic meters times a density gives kilograms.
                        float density_of_steel[] = new float [5];
                        density_of_steel[0] = 7850;
                        density_of_steel[1] = 2730;
                        density_of_steel[2] = 11370;
                        density_of_steel[3] = 7860;
                        density_of_steel[4] = 19360;

                        // Multipliers from kilograms to the price unit: a per-pound rate is
                        // multiplied by 2.20462 pounds per kg, and a per-ton rate by 1/1000 ton
                        // per kg.
                        float price_value1[] = new float [3];
                        price_value1[0] = 1;
                        price_value1[1] = 2.20462f;
                        price_value1[2] = 1/1000.0f;


                        // total weight = cross-section area * length * (density of material) * pieces   in Kg
                        float total_weight = ((dia/dia_value[steel_dia] * 1.0f * (sizet/dia_value[sizet_unit] * 1.0f))+(((sizeb/dia_value[sizeb_unit] * 1.0f * 2.0f)-(sizet/dia_value[sizet_unit] * 1.0f * 2.0f)) * (sizes/dia_value[sizes_unit] * 1.0f)))* (in_length/lenth_value[length_no]*1.0f)*density_of_steel[type]*pieces;

                        // The weight above uses an area of dia*sizet + (2*sizeb - 2*sizet)*sizes,
                        // all in meters. Example: 100, 10, 200 and 8 mm give 0.001 + 0.38*0.008 =
                        // 0.00404 m²; times 6 m gives 0.02424 m³, and times 7850 for one piece
                        // gives 190.284 kg. The format keeps at most three decimals and shows all
                        // integer digits.
                        weight_in_kg.setText(Html.fromHtml(a + (new DecimalFormat("##.###").format(total_weight))+text1));

                        // total weight in tons
                        float total_weight_n = ((dia/dia_value[steel_dia] * 1.0f * (sizet/dia_value[sizet_unit] * 1.0f))+(((sizeb/dia_value[sizeb_unit] * 1.0f * 2.0f)-(sizet/dia_value[sizet_unit] * 1.0f * 2.0f)) * (sizes/dia_value[sizes_unit] * 1.0f)))* (in_length/lenth_value[length_no]*1.0f)*density_of_steel[type]/1000*pieces;

                        // Same product divided by 1000; in the example, 0.190284 formats as "0.19"
                        // because the pattern drops trailing zeros.
                        weight_in_ton.setText(Html.fromHtml(k + (new DecimalFormat("##.###").format(total_weight_n))+t));

                        // cost = cross-section area * length * (density of material) * price per kg * pieces
                        float total_cost =  ((dia/dia_value[steel_dia] * 1.0f * (sizet/dia_value[sizet_unit] * 1.0f))+(((sizeb/dia_value[sizeb_unit] * 1.0f * 2.0f)-(sizet/dia_value[sizet_unit] * 1.0f * 2.0f)) * (sizes/dia_value[sizes_unit] * 1.0f)))*(in_length/lenth_value[length_no]*1.0f)*density_of_steel[type]*(total_rate/1.0f*price_value1[price_value])*pieces ;

                        // The cost is the kilogram weight times rate times the price factor. In
                        // the example at 50 per kg it is 9514.2; at 50 per ton it is
                        // 190.284/1000*50 = 9.514.
                        cost.setText(Html.fromHtml(m + (new DecimalFormat("##.###").format(total_cost))+am));
                    } catch (NumberFormatException e) {
                        // Unparseable input gets the same message as empty input, and nothing is
                        // written to the result views.
                        Toast.makeText(Beam_Weight.this, "Please enter some details",Toast.LENGTH_SHORT).show();
                    }

                }
                else
                {
                    Toast.makeText(Beam_Weight.this, "Please enter some details",Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Shows the up arrow; its press arrives in onOptionsItemSelected as android.R.id.home.
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home item closes this activity, but the call is still passed to super and its result
        // is returned for every item.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onDestroy() {
        // Releases the last ad kept by the load callback before the activity is torn down.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }



    /**
     * Builds a font tag for Html.fromHtml; the text and colour are inserted unescaped, so any
     * markup in them is parsed as HTML.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    /**
     * Binds the asset views from the ad_unified layout and then fills them, hiding the ones the ad
     * lacks. The layout ids must exist, and their views must be a TextView, Button, ImageView or
     * RatingBar as cast below; otherwise the casts or the calls on them fail at runtime.
     */
    public void mapUnifiedNativeAdToLayout(UnifiedNativeAd adFromGoogle, UnifiedNativeAdView myAdView) {
        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        MediaView mediaView = myAdView.findViewById(R.id.ad_media);
        myAdView.setMediaView(mediaView);

        // Set other ad assets.
        myAdView.setHeadlineView(myAdView.findViewById(R.id.ad_headline));
        myAdView.setBodyView(myAdView.findViewById(R.id.ad_body));
        myAdView.setCallToActionView(myAdView.findViewById(R.id.ad_call_to_action));
        myAdView.setIconView(myAdView.findViewById(R.id.ad_icon));
        myAdView.setPriceView(myAdView.findViewById(R.id.ad_price));
        myAdView.setStarRatingView(myAdView.findViewById(R.id.ad_rating));
        myAdView.setStoreView(myAdView.findViewById(R.id.ad_store));
        myAdView.setAdvertiserView(myAdView.findViewById(R.id.ad_advertiser));

        // The headline and mediaContent are guaranteed to be in every UnifiedNativeAd.
        ((TextView) myAdView.getHeadlineView()).setText(adFromGoogle.getHeadline());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (adFromGoogle.getBody() == null) {
            myAdView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) myAdView.getBodyView()).setText(adFromGoogle.getBody());
        }

        if (adFromGoogle.getCallToAction() == null) {
            myAdView.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((Button) myAdView.getCallToActionView()).setText(adFromGoogle.getCallToAction());
        }

        if (adFromGoogle.getIcon() == null) {
            myAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) myAdView.getIconView()).setImageDrawable(
                    adFromGoogle.getIcon().getDrawable());
        }

        if (adFromGoogle.getPrice() == null) {
            myAdView.getPriceView().setVisibility(View.GONE);
        } else {
            ((TextView) myAdView.getPriceView()).setText(adFromGoogle.getPrice());
        }

        if (adFromGoogle.getStarRating() == null) {
            myAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) myAdView.getStarRatingView())
                    .setRating(adFromGoogle.getStarRating().floatValue());
        }

        if (adFromGoogle.getStore() == null) {
            myAdView.getStoreView().setVisibility(View.GONE);
        } else {
            ((TextView) myAdView.getStoreView()).setText(adFromGoogle.getStore());
        }

        if (adFromGoogle.getAdvertiser() == null) {
            myAdView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) myAdView.getAdvertiserView()).setText(adFromGoogle.getAdvertiser());
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad. The SDK will populate the adView's MediaView
        // with the media content from this native ad.
        myAdView.setNativeAd(adFromGoogle);
    }
}
