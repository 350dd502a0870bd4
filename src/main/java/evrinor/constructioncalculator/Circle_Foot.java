/*
 * Computes a value from three inputs as the first squared times the second, divided by 4, times
 * the third. It shows that value and the same value divided by 10.76391, both rounded to at most
 * three decimals. onCreate wires the button, starts ad initialisation and loads a banner. cmeter
 * opens Circle_Meter, which uses the same formula but multiplies by the factor instead of
 * dividing.
 */
package evrinor.constructioncalculator;

import android.content.Intent;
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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.DecimalFormat;

public class Circle_Foot extends AppCompatActivity {
    private Button Calculation;
    private EditText length;
    private EditText width;
    private EditText nos;
    /**
     * result shows the computed value; result2 shows it divided by 10.76391.
     */
    private TextView result,result2;
    AdView adView1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle__foot);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Calculation=(Button)findViewById(R.id.cal);
        length=(EditText)findViewById(R.id.length);
        width=(EditText)findViewById(R.id.width);
        // The third input is bound to the view with id height, and its value is used as the
        // multiplier m.
        nos=(EditText)findViewById(R.id.height);
        result=(TextView)findViewById(R.id.result);
        result2=(TextView)findViewById(R.id.result2);
        Calculation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //hide keyboard
                try{
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // If no view has focus, getCurrentFocus returns null; the exception is
                    // swallowed so the calculation still runs.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }catch (Exception e){
                    //do nothing
                }
                // All three fields must be filled in; any empty field shows a toast and nothing is
                // computed.
                if(length.getText().toString().equals("")||width.getText().toString().equals("")||nos.getText().toString().equals("")){
                    Toast.makeText(Circle_Foot.this,"Please enter some details",Toast.LENGTH_SHORT).show();
                }
                else {
                    try {
                        // Text that is not a number, such as ".", makes Double.valueOf throw,
                        // which shows the same toast as an empty field.
                        double i=Double.valueOf(length.getText().toString());
                        double j=Double.valueOf(width.getText().toString());

                        double m=Double.valueOf(nos.getText().toString());
                        // Example: i = 2, j = 3, m = 1 gives 4 × 3 / 4 × 1 = 3.
                        double z=(i*i)*j/4*m;
                        String P = new DecimalFormat("##.###").format(z);
                        result.setText(P);
                        // Continuing the example, 3 / 10.76391 shows as 0.279.
                        String Q = new DecimalFormat("##.###").format(z/10.76391);
                        result2.setText(Q);
                    } catch (NumberFormatException e) {
                        Toast.makeText(Circle_Foot.this,"Please enter some details",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        //Admob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adView1=(AdView)findViewById(R.id.adView1);
        AdRequest a1=new AdRequest.Builder().build();
        // Loads the banner placed in this layout.
        adView1.loadAd(a1);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
    //for back button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Takes a View so it can serve as a click handler; it opens Circle_Meter on top of this
     * screen.
     */
    public void cmeter(View v)
    {
        Intent i=new Intent(this,Circle_Meter.class);
        startActivity(i);
    }
}
