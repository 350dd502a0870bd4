/*
 * Computes a value from three inputs as the first squared times the second, divided by 4, times
 * the third. It shows that value and the same value multiplied by 10.76391, both rounded to at
 * most three decimals. This is the reverse of Circle_Foot, which divides by the same factor.
 * onCreate loads a banner ad, then wires the inputs and a button whose listener validates, parses
 * and computes.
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

import java.text.DecimalFormat;

public class Circle_Meter extends AppCompatActivity {
    private Button Calculation;
    private EditText length;
    private EditText width;
    private EditText nos;
    private TextView result,result2;
    AdView adView1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle__meter);
        //Admob
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        adView1=(AdView)findViewById(R.id.adView1);
        AdRequest a1=new AdRequest.Builder().build();
        adView1.loadAd(a1);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Calculation=(Button)findViewById(R.id.cal);
        length=(EditText)findViewById(R.id.length);
        width=(EditText)findViewById(R.id.width);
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
                // All three fields must be filled in; any empty field shows a toast instead of a
                // result.
                if(length.getText().toString().equals("")||width.getText().toString().equals("")||nos.getText().toString().equals("")){
                    Toast.makeText(Circle_Meter.this,"Please enter some details",Toast.LENGTH_SHORT).show();
                }
                else {
                    try {
                        // Unreadable numbers throw NumberFormatException, which is caught below
                        // with the same toast.
                        double i=Double.valueOf(length.getText().toString());
                        double j=Double.valueOf(width.getText().toString());

                        double m=Double.valueOf(nos.getText().toString());
                        // Example: i = 2, j = 3, m = 1 gives 4 × 3 / 4 × 1 = 3.
                        double z=(i*i)*j/4*m;
                        String P = new DecimalFormat("##.###").format(z);
                        result.setText(P);
                        // Continuing the example, 3 × 10.76391 shows as 32.292.
                        String Q = new DecimalFormat("##.###").format(z*10.76391);
                        result2.setText(Q);
                    } catch (NumberFormatException e) {
                        Toast.makeText(Circle_Meter.this,"Please enter some details",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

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
}
