/*
 * Converts a frequency typed by the user from one of four units into gigahertz, megahertz,
 * kilohertz and hertz, and shows an adaptive banner ad as wide as the screen. onCreate inflates
 * the layout, starts the Mobile Ads SDK, attaches a new AdView to its container and loads it
 * through loadBanner and getAdSize, then binds the views and fills the unit spinner. The button's
 * click handler does the conversion: it turns the input into gigahertz using a table indexed by
 * the spinner position, then scales that value into each row. The up arrow closes the screen
 * through onOptionsItemSelected.
 */
package evrinor.constructioncalculator;

import android.content.Context;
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

public class Frequency_converter extends AppCompatActivity {
    private EditText inputEditText;
    /**
     * sec, mint, hour and day receive the gigahertz, megahertz, kilohertz and hertz results, in
     * that order; the other four views are only looked up in onCreate.
     */
    private TextView sec,mint,hour,day,week,month,year,ms;
    private Button btnSubmit;
    private Spinner spinner1,spinner2;
    private FrameLayout adContainerView;
    AdView adView;

    @Override
    protected void onCreate( Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frequency_converter);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Gather a reference to our AdView and fill it with the Adaptive Banner.
        adContainerView = findViewById(R.id.ad_view_container);
        // The unit id is set and the view added to its container before loadBanner runs, because
        // loadAd needs a configured AdView with a place on screen.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner1));
        adContainerView.addView(adView);
        loadBanner();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        inputEditText=findViewById(R.id.inputEditText);
        sec=findViewById(R.id.sec);
        mint=findViewById(R.id.mint);
        hour=findViewById(R.id.hour);
        day=findViewById(R.id.day);
        week=findViewById(R.id.week);
        month=findViewById(R.id.month);
        year=findViewById(R.id.year);
        ms=findViewById(R.id.ms);
        btnSubmit=findViewById(R.id.btnSubmit);
        spinner1=findViewById(R.id.spinner1);

        // The order of these labels must match the conversion table in the click handler, because
        // the selected position indexes that table directly.
        List<String> categories1=new ArrayList<>();
        categories1.add("Gigahertz");
        categories1.add("Megahertz");
        categories1.add("Kilohertz");
        categories1.add("Hertz");

        ArrayAdapter<String> dataAdapter1;
        dataAdapter1=new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,categories1);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(dataAdapter1);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    // getCurrentFocus() returns null when no view has focus, so this line can
                    // throw; the empty catch ignores that and the conversion below still runs.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                }
                catch(Exception e)
                {
                }
                // Whitespace-only text passes this check, but Float.parseFloat then throws on it,
                // so it ends in the same prompt.
                if(inputEditText.getText().toString().equals(""))
                {
                    Toast.makeText(Frequency_converter.this,"Please enter some details", Toast.LENGTH_SHORT).show();
                }
                else{

                    try
                    {
                        // Anything parseFloat rejects goes to the NumberFormatException catch.
                        // Forms such as "-3" or "1e3" are accepted. A float holds only about seven
                        // significant digits, so large hertz values print rounded.
                        float ip=Float.parseFloat(inputEditText.getText().toString());
                        int item1=spinner1.getSelectedItemPosition();

                        // getColoredSpanned wraps only the label in a font tag, so Html.fromHtml
                        // colours the label and the number after it keeps the view's own colour.
                        String t1 = getColoredSpanned("Gigahertz : ","#252524");
                        String t2 = getColoredSpanned("Megahertz : ","#252524");
                        String t3 = getColoredSpanned("Kilohertz : ","#252524");
                        String t4= getColoredSpanned("Hertz : ","#252524");

                        // Entry i is how many of spinner unit i make one gigahertz, so ip divided
                        // by it is the input in gigahertz, and each output multiplies by its own
                        // unit's count. Example: 2500 with Megahertz selected (index 1) gives 2500
                        // / 1000 = 2.5 GHz, which prints as 2.5, 2500, 2500000 and 2500000000.
                        float[] conversion = {1f,1000f,1000000f,1000000000f};
                        float output1=((ip/conversion[item1])*1);
                        // "##.###" keeps at most three fraction digits and no grouping separators,
                        // so a tiny result rounds to zero, for example 1 Hz shown in gigahertz.
                        DecimalFormat df1=new DecimalFormat("##.###");
                        sec.setText(Html.fromHtml(t1+ df1.format(output1)));

                        float output2=((ip/conversion[item1])*1000);
                        DecimalFormat df2=new DecimalFormat("##.###");
                        mint.setText(Html.fromHtml(t2+ df2.format(output2)));

                        float output3=((ip/conversion[item1])*1000000);
                        DecimalFormat df3=new DecimalFormat("##.###");
                        hour.setText(Html.fromHtml(t3+ df3.format(output3)));

                        float output4=((ip/conversion[item1])*1000000000);
                        DecimalFormat df4=new DecimalFormat("##.###");
                        day.setText(Html.fromHtml(t4+ df4.format(output4)));
                    }
                    catch(NumberFormatException e)
                    {
                        Toast.makeText(Frequency_converter.this,"Please enter some details", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The action bar is null when the theme has none; when it exists, its up arrow is handled
        // in onOptionsItemSelected.
        if(getSupportActionBar()!= null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow finishes this activity, but the item is still passed on to the superclass
        // and that call's result is returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The text is inserted as is, so any markup characters in it would be read as HTML by
     * Html.fromHtml.
     */
    private String getColoredSpanned(String text, String color) {
        String input = "<font color=" + color + ">" + text + "</font>";
        return input;
    }

    /**
     * Called once from onCreate; the size has to be set on the view before loadAd starts the
     * request.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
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

        // Divides by density to get dp and truncates the result: 1080 pixels at density 2.625
        // gives 411.4, so the banner is requested 411 dp wide.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
