package evrinor.constructioncalculator;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Calculator screen for plain steel pieces. From width, length, thickness and piece count it shows
 * the total weight in kg, lb and ton, and a cost for each unit from its own rate.
 */
public class Square_steelmeter extends AppCompatActivity {
    public Button Calculation;
    private AdView adView1;
    private EditText etstd;
    private EditText etstl;
    private EditText etstnos;
    private EditText etstrs;
    private EditText etstrslb;
    private EditText etstrston;
    private TextView lbcost;
    private TextView onep;
    private EditText thick;
    private TextView toncost;
    private TextView tstrs;
    private TextView twkg;
    private TextView twlb;
    private TextView twton;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_square_steelmeter);
        // The keyboard stays closed when the screen opens until the user taps a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.Calculation = (Button) findViewById(R.id.cal);
        this.etstd = (EditText) findViewById(R.id.etstd);
        this.etstl = (EditText) findViewById(R.id.etstl);
        this.etstrs = (EditText) findViewById(R.id.etstrs);
        this.etstrslb = (EditText) findViewById(R.id.etstrslb);
        this.etstrston = (EditText) findViewById(R.id.etstrston);
        this.thick = (EditText) findViewById(R.id.thick);
        this.etstnos = (EditText) findViewById(R.id.etstnos);
        this.twkg = (TextView) findViewById(R.id.twkg);
        this.twlb = (TextView) findViewById(R.id.twlb);
        this.twton = (TextView) findViewById(R.id.twton);
        this.tstrs = (TextView) findViewById(R.id.tstrs);
        this.onep = (TextView) findViewById(R.id.onep);
        this.lbcost = (TextView) findViewById(R.id.lbcost);
        this.toncost = (TextView) findViewById(R.id.toncost);
        this.Calculation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // getCurrentFocus() returns null when no view holds focus; the catch lets the
                // calculation go on whether or not the keyboard could be hidden.
                try {
                    ((InputMethodManager) Square_steelmeter.this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(Square_steelmeter.this.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception unused) {
                }
                // Only blank fields are checked here. All seven must be filled, the three rates
                // included, even though each rate feeds just one cost line.
                if (Square_steelmeter.this.etstnos.getText().toString().equals("") || Square_steelmeter.this.etstd.getText().toString().equals("") || Square_steelmeter.this.etstl.getText().toString().equals("") || Square_steelmeter.this.etstrs.getText().toString().equals("") || Square_steelmeter.this.etstrslb.getText().toString().equals("") || Square_steelmeter.this.etstrston.getText().toString().equals("") || Square_steelmeter.this.thick.getText().toString().equals("")) {
                    Toast.makeText(Square_steelmeter.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    return;
                }
                String widthText = Square_steelmeter.this.etstd.getText().toString();
                String lengthText = Square_steelmeter.this.etstl.getText().toString();
                String rateText = Square_steelmeter.this.etstrs.getText().toString();
                String countText = Square_steelmeter.this.etstnos.getText().toString();
                String rateLbText = Square_steelmeter.this.etstrslb.getText().toString();
                String rateTonText = Square_steelmeter.this.etstrston.getText().toString();
                String thicknessText = Square_steelmeter.this.thick.getText().toString();
                try {
                    // Volume is the product of the three dimensions, in whatever unit the user typed;
                    // every weight below scales linearly with it.
                    double volume = Double.valueOf(Double.valueOf(widthText).doubleValue() * Double.valueOf(lengthText).doubleValue() * Double.valueOf(thicknessText).doubleValue()).doubleValue();
                    // Weight of a single piece in kg
                    double unitKg = 7848.422378300001d * volume;
                    double unitKgValue = Double.valueOf(unitKg).doubleValue();
                    double count = Double.valueOf(countText).doubleValue();
                    // Example: width 0.1, length 2 and thickness 0.01 give a volume of 0.002, so one
                    // piece is about 15.70 kg and 3 pieces about 47.09 kg.
                    double totalKg = unitKgValue * count;
                    Square_steelmeter.this.twkg.setText(String.valueOf(totalKg));
                    // Pounds use their own factor rather than converting totalKg. With the example
                    // above, one piece is about 34.61 lb and 3 pieces about 103.84 lb.
                    double unitLb = 17306.3338d * volume;
                    double unitLbValue = Double.valueOf(unitLb).doubleValue();
                    double countForLb = Double.valueOf(countText).doubleValue();
                    double totalLb = unitLbValue * countForLb;
                    Square_steelmeter.this.twlb.setText(String.valueOf(totalLb));
                    // Tons come from the per-piece kg divided by 1000, e.g. 15.70 kg / 1000 × 3 ≈
                    // 0.0471 ton.
                    double totalTon = (Double.valueOf(unitKg).doubleValue() / 1000.0d) * count;
                    Square_steelmeter.this.twton.setText(String.valueOf(totalTon));
                    // Each cost multiplies one total by the rate for that same unit, so the three
                    // costs never depend on each other; a rate of 0 gives a cost of 0.
                    Square_steelmeter.this.tstrs.setText(String.valueOf(totalKg * Double.valueOf(rateText).doubleValue()));
                    Square_steelmeter.this.toncost.setText(String.valueOf(totalTon * Double.valueOf(rateTonText).doubleValue()));
                    Square_steelmeter.this.lbcost.setText(String.valueOf(totalLb * Double.valueOf(rateLbText).doubleValue()));
                    Square_steelmeter.this.onep.setText(String.valueOf(unitKg));
                } catch (NumberFormatException e) {
                    Toast.makeText(Square_steelmeter.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                }
            }
        });
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        this.adView1 = (AdView) findViewById(R.id.adView1);
        this.adView1.loadAd(new AdRequest.Builder().build());
        // The activity theme may provide no action bar, hence the null check.
        if (getSupportActionBar() != null) {
            // With the home button shown, its taps arrive in onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow enabled in onCreate; tapping it closes this screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
