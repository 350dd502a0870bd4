/*
 * Turns dimensions, a piece count and three unit rates typed by the user into total weight in kg,
 * lb and tons, plus a cost for each unit, when the calculate button is tapped. onCreate binds
 * every input and output view into fields, attaches the click handler, loads a banner ad and turns
 * on the action bar's up arrow, which onOptionsItemSelected handles. The handler reads the seven
 * input fields, multiplies them out and writes String.valueOf results into seven labels, so
 * nothing carries over between taps.
 */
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

public class Square_steelmeter extends AppCompatActivity {
    /**
     * All view fields are null until onCreate assigns them after setContentView, so they must not
     * be used before that.
     */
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
        Calculation = findViewById(R.id.cal);
        etstd = findViewById(R.id.etstd);
        etstl = findViewById(R.id.etstl);
        etstrs = findViewById(R.id.etstrs);
        etstrslb = findViewById(R.id.etstrslb);
        etstrston = findViewById(R.id.etstrston);
        thick = findViewById(R.id.thick);
        etstnos = findViewById(R.id.etstnos);
        twkg = findViewById(R.id.twkg);
        twlb = findViewById(R.id.twlb);
        twton = findViewById(R.id.twton);
        tstrs = findViewById(R.id.tstrs);
        onep = findViewById(R.id.onep);
        lbcost = findViewById(R.id.lbcost);
        toncost = findViewById(R.id.toncost);
        Calculation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCurrentFocus can return null when no view has focus, and the empty catch
                // swallows the resulting exception so the calculation still runs.
                try {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                // All seven fields must be non-empty, rates included. Text that is only spaces
                // passes this check and is caught later as a NumberFormatException.
                if (etstnos.getText().toString().equals("") || etstd.getText().toString().equals("") || etstl.getText().toString().equals("") || etstrs.getText().toString().equals("") || etstrslb.getText().toString().equals("") || etstrston.getText().toString().equals("") || thick.getText().toString().equals("")) {
                    Toast.makeText(Square_steelmeter.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    return;
                }
                String widthText = etstd.getText().toString();
                String lengthText = etstl.getText().toString();
                String rateText = etstrs.getText().toString();
                String countText = etstnos.getText().toString();
                String rateLbText = etstrslb.getText().toString();
                String rateTonText = etstrston.getText().toString();
                String thicknessText = thick.getText().toString();
                // Rates are parsed only after the weight labels are set, so a bad rate shows the
                // toast but leaves the new weights beside the old costs.
                try {
                    // Example: 2 × 3 × 0.5 gives a volume of 3.
                    double volume = Double.valueOf(widthText) * Double.valueOf(lengthText) * Double.valueOf(thicknessText);
                    // Weight of a single piece in kg
                    double unitKg = 7848.422378300001d * volume;
                    double count = Double.valueOf(countText);
                    // With count 4 the total is about 94181.07.
                    double totalKg = unitKg * count;
                    twkg.setText(String.valueOf(totalKg));
                    // The lb figure comes from its own factor times the volume, not from
                    // converting unitKg.
                    double unitLb = 17306.3338d * volume;
                    double totalLb = unitLb * count;
                    twlb.setText(String.valueOf(totalLb));
                    // Continuing the example, 23545.27 / 1000 × 4 ≈ 94.18 tons.
                    double totalTon = (unitKg / 1000.0d) * count;
                    twton.setText(String.valueOf(totalTon));
                    // Each cost multiplies the total in one unit by the rate typed for that same
                    // unit.
                    tstrs.setText(String.valueOf(totalKg * Double.valueOf(rateText)));
                    toncost.setText(String.valueOf(totalTon * Double.valueOf(rateTonText)));
                    lbcost.setText(String.valueOf(totalLb * Double.valueOf(rateLbText)));
                    // The single-piece weight is shown in kg only, without the count.
                    onep.setText(String.valueOf(unitKg));
                } catch (NumberFormatException e) {
                    Toast.makeText(Square_steelmeter.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The ads SDK is initialised before the banner requests its first ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adView1 = findViewById(R.id.adView1);
        adView1.loadAd(new AdRequest.Builder().build());
        // The action bar can be null under themes without one, hence the check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow enabled in onCreate; tapping it closes this screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
