/*
 * Converts a typed mass from the unit chosen in a spinner into ten mass units and shows an ad
 * banner sized to the screen width. onCreate builds the spinner list, wires the views, and
 * attaches a click handler that does the conversion. The handler divides the input by the chosen
 * unit's factor to get kilograms, then multiplies that by each unit's factor. The results fill ten
 * TextViews as coloured HTML labels. loadBanner must run after adView exists and has been added to
 * its container, because it sizes and loads that same view.
 */
package evrinor.constructioncalculator;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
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
import java.util.ArrayList;
import java.util.List;

public class Mass_converter extends AppCompatActivity {
    private EditText inputEditText;
    /**
     * Results land by position rather than by name: sec, mint, hour, day, week, month, ms, deka,
     * inch and Km receive kilogram through tonne, in the spinner's order.
     */
    private TextView sec;private TextView mint;private TextView hour;private TextView day;private  TextView week;
    private TextView month;private TextView year;private TextView ms;private TextView deka;private TextView inch;private TextView Km;
    private TextView league;private TextView mile;private TextView yard;private Button btnSubmit;
    private Spinner spinner1;
    private Spinner spinner2;
    private FrameLayout adContainerView;
    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mass_converter);
        // The completion callback is empty, so the banner request a few lines below is sent
        // without waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner2));
        adContainerView.addView(adView);
        loadBanner();
        // Keeps the soft keyboard closed when the screen opens, so the user taps the field to
        // bring it up.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        inputEditText = findViewById(R.id.inputEditText);
        sec=findViewById(R.id.sec);mint=findViewById(R.id.mint);hour=findViewById(R.id.hour);day=findViewById(R.id.day);
        week=findViewById(R.id.week);month=findViewById(R.id.month);year=findViewById(R.id.year);ms=findViewById(R.id.ms);
        deka=findViewById(R.id.deka);inch=findViewById(R.id.inch);Km=findViewById(R.id.Km);league=findViewById(R.id.league);
        mile=findViewById(R.id.mile);yard=findViewById(R.id.yard);
        btnSubmit=findViewById(R.id.btnSubmit);
        spinner1 = findViewById(R.id.spinner1);
        // The order of these names is the contract with arr in the click handler: spinner position
        // i selects arr[i], so adding or reordering a unit means editing both.
        List<String> list = new ArrayList<String>();
        list.add("Kilogram");list.add("Gram");list.add("Milligram");list.add("Microgram");list.add("Imperial ton");list.add("US ton");
        list.add("Stone");list.add("Pound");list.add("Ounce");list.add("tonne");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(dataAdapter);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentFocus() can return null when no view has focus; the resulting
                // NullPointerException lands in the catch, so the conversion still runs.
                try {
                    InputMethodManager imm = (InputMethodManager)Mass_converter.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Mass_converter.this.getCurrentFocus().getWindowToken(), 0);
                    //hide keyboard
                } catch (Exception e) {
                    //keyboard doesnt show
                }
                // Only empty text is screened here; any other text reaches Float.parseFloat, which
                // throws NumberFormatException if it is not a number, caught below.
                if (inputEditText.getText().toString().equals("")) {
                    Toast.makeText(Mass_converter.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        float yn = Float.parseFloat(inputEditText.getText().toString());
                        int spin1 = spinner1.getSelectedItemPosition();
                        String kilogramLabel = getColoredSpanned("Kilogram : ", "#252524");
                        String gramLabel = getColoredSpanned("Gram: ", "#252524");
                        String milligramLabel = getColoredSpanned("Milligram : ", "#252524");
                        String microgramLabel = getColoredSpanned("Mirogram : ", "#252524");
                        String imperialTonLabel = getColoredSpanned("Imperial ton : ", "#252524");
                        String usTonLabel = getColoredSpanned("US ton : ", "#252524");
                        String stoneLabel = getColoredSpanned("Stone : ", "#252524");
                        String poundLabel = getColoredSpanned("Pound : ", "#252524");
                        String ounceLabel = getColoredSpanned("Ounce : ", "#252524");
                        String tonneLabel = getColoredSpanned("tonne : ", "#252524");
                        // Each entry is how many of that unit make one kilogram, in spinner order,
                        // e.g. index 1 (Gram) is 1e3 and index 7 (Pound) is 2.20462.
                        float [] arr = { 1, 1e+3f, 1e+6f, 1e+9f ,0.000984207f,0.001102310f,0.157473f,2.20462f,35.274f,1e-3f };
                        // Dividing by the source factor gives kilograms, and each line below
                        // multiplies by a target factor; for example 1000 Gram gives 1000 / 1e3 =
                        // 1 kg, and the pound line gives 1 * 2.20462, shown as 2.205.
                        float y = (yn / arr[spin1])*1;
                        // The pattern keeps at most three fraction digits and has no grouping
                        // separator, so a large result such as 1e9 micrograms prints as one long
                        // run of digits; arithmetic is in float, so big values carry float
                        // rounding.
                        sec.setText(Html.fromHtml(kilogramLabel + new DecimalFormat("##.###").format(y)));
                        float y1 = (yn / arr[spin1])*1e+3f;
                        mint.setText(Html.fromHtml(gramLabel + new DecimalFormat("##.###").format(y1)));
                        float y2 = (yn / arr[spin1])*1e+6f;
                        hour.setText(Html.fromHtml(milligramLabel + new DecimalFormat("##.###").format(y2)));
                        float y3 = (yn / arr[spin1])*1e+9f;
                        day.setText(Html.fromHtml(microgramLabel + new DecimalFormat("##.###").format(y3)));
                        float y4 = (yn / arr[spin1])*0.000984207f;
                        week.setText(Html.fromHtml(imperialTonLabel + new DecimalFormat("##.###").format(y4)));
                        float y5 = (yn / arr[spin1])*0.001102310f;
                        month.setText(Html.fromHtml(usTonLabel + new DecimalFormat("##.###").format(y5)));
                        float y6 = (yn / arr[spin1])*0.157473f;
                        ms.setText(Html.fromHtml(stoneLabel + new DecimalFormat("##.###").format(y6)));
                        float y7 = (yn / arr[spin1])*2.20462f;
                        deka.setText(Html.fromHtml(poundLabel + new DecimalFormat("##.###").format(y7)));
                        float y8 = (yn / arr[spin1])*35.274f;
                        inch.setText(Html.fromHtml(ounceLabel + new DecimalFormat("##.###").format(y8)));
                        float y9 = (yn / arr[spin1])*1e-3f;
                        Km.setText(Html.fromHtml(tonneLabel+ new DecimalFormat("##.###").format(y9)));
                    } catch (NumberFormatException e) {
                        Toast.makeText(Mass_converter.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The up arrow is enabled only when an action bar exists; its press is handled in
        // onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes this screen; any other item falls through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps text in a font tag that Html.fromHtml later renders as coloured text; the text is
     * inserted as it is, so any markup inside it would also be parsed.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }
    private void loadBanner() {
        // The builder marks one fixed device id as a test device; the size must be set on adView
        // before loadAd is called.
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
        // Adaptive banners take their width in dp, so the pixel width is divided by density and
        // truncated, e.g. 1080 px at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
