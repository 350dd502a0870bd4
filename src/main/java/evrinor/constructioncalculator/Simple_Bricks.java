/*
 * Computes brick-wall material estimates from twelve numeric inputs when the calculate button is
 * pressed, and shows each result as an unformatted double in its own TextView. onCreate binds
 * every view and installs a click listener. The listener hides the keyboard, checks that all
 * inputs are non-empty, parses them, and derives the wall volume and every dependent quantity in
 * one pass; nothing is kept between clicks. A banner ad is loaded once at creation, and the up
 * arrow closes the screen through onOptionsItemSelected.
 */
package evrinor.constructioncalculator;

import android.app.Activity;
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
import com.google.android.gms.ads.InterstitialAd;

public class Simple_Bricks extends AppCompatActivity {

    /**
     * Inputs read on every click; any text Double.valueOf rejects cancels the whole calculation
     * and shows a toast instead.
     */
    private EditText wl,ww,wt,bl,bw,bh,rs,cubsrs,cbegrs,brs,cubrs,rc;
    private TextView tbrs,lab;
    /**
     * Output views are overwritten only on a successful click; after a failed click they keep
     * their previous results.
     */
    private TextView tbno,tdvm,tv,tcv,tcrs,tsv,tsrs,tcbeg,tbv,ttrs;
    private Button Cal;

    private AdView adView1;
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple__bricks);
        // Keeps the keyboard hidden on opening so the form is visible first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Cal = findViewById(R.id.cal);

        wl = findViewById(R.id.wl);
        ww = findViewById(R.id.ww);
        wt = findViewById(R.id.wt);
        bl = findViewById(R.id.bl);
        bw = findViewById(R.id.bw);
        bh = findViewById(R.id.bh);
        rs = findViewById(R.id.rs);
        rc = findViewById(R.id.rc);
        cubsrs = findViewById(R.id.cubsrs);
        cbegrs = findViewById(R.id.cbegrs);
        brs = findViewById(R.id.brs);
        cubrs = findViewById(R.id.cubrs);
        tbrs = findViewById(R.id.tbrs);

        lab = findViewById(R.id.lab);

        tbno = findViewById(R.id.tbno);
        tdvm = findViewById(R.id.tdvm);
        tv = findViewById(R.id.tv);
        tcv = findViewById(R.id.tcv);
        tcrs = findViewById(R.id.tcrs);
        tsv = findViewById(R.id.tsv);
        tsrs = findViewById(R.id.tsrs);
        tcbeg = findViewById(R.id.tcbeg);
        tbv = findViewById(R.id.tbv);
        ttrs = findViewById(R.id.ttrs);

        Cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCurrentFocus returns null when no view has focus; the resulting exception is
                // swallowed so the calculation still runs.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                }catch (Exception e){

                }

                // All twelve inputs must be non-empty. Only emptiness is checked, so text
                // Double.valueOf cannot parse throws NumberFormatException below, caught there.
                if(!wl.getText().toString().equals("") && !ww.getText().toString().equals("") && !wt.getText().toString().equals("") && !rc.getText().toString().equals("")
                && !bl.getText().toString().equals("") && !bw.getText().toString().equals("") && !bh.getText().toString().equals("") && !rs.getText().toString().equals("")
                && !cubsrs.getText().toString().equals("") && !cbegrs.getText().toString().equals("") && !brs.getText().toString().equals("") && !cubrs.getText().toString().equals("")){

                    String SWL =wl.getText().toString();
                    String SWW =ww.getText().toString();
                    String SWT =wt.getText().toString();
                    String SBL =bl.getText().toString();
                    String SBW =bw.getText().toString();
                    String SBH =bh.getText().toString();
                    String SRS =rs.getText().toString();
                    String SCUBSRS =cubsrs.getText().toString();
                    String SBRS =brs.getText().toString();
                    String SCUBRS =cubrs.getText().toString();
                    String SCB =cbegrs.getText().toString();
                    String SRC =rc.getText().toString();

                    try {
                        double wlField = Double.valueOf(SWL);
                        double wwField = Double.valueOf(SWW);
                        double wtField = Double.valueOf(SWT);
                        double blField = Double.valueOf(SBL);
                        double bwField = Double.valueOf(SBW);
                        double bhField = Double.valueOf(SBH);
                        double rsField = Double.valueOf(SRS);
                        double sbrField = Double.valueOf(SCUBSRS);
                        double cbField = Double.valueOf(SCB);
                        double bRSField = Double.valueOf(SBRS);
                        double cubRSField = Double.valueOf(SCUBRS);
                        double rcField = Double.valueOf(SRC);

                        // b multiplies the three wall inputs, c divides it by the product of the
                        // three brick inputs, and d keeps 95 percent of c. Example: 10, 1 and 3
                        // give b=30; 0.2, 0.1 and 0.1 give 0.002, so c=15000 and d=14250, shown as
                        // "14250.0". A zero brick input makes c Infinity rather than throwing.
                        double b= wlField*wwField*wtField;
                        double c=b/(blField*bhField*bwField);
                        double d=(c/100)*95;

                        String RCB = String.valueOf(d);
                        tbno.setText(RCB);

                        // e is 30 percent of b, so b=30 gives e=9; f, i and the priced lines below
                        // are built on e, not on b.
                        double e = (b*30)/100;

                        String DVM = String.valueOf(e);
                        tdvm.setText(DVM);

                        String V = String.valueOf(b);
                        tv.setText(V);

                        String LABC =String.valueOf(b*cubRSField);
                        lab.setText(LABC);

                        // f and i split e in the ratio rc to rs, so their sum equals e up to
                        // rounding. Example: e=9, rs=4 and rc=1 give f=1.8 and i=7.2.
                        double f = (e*rcField)/(rsField+rcField);

                        String CV = String.valueOf(f);
                        tcv.setText(CV);


                        // g divides f by 1.25, so 1.8 gives 1.44; h prices g at cbField, and g
                        // itself is shown later in tcbeg.
                        double g = f/1.25;

                        double h = g*cbField;

                        String CRS = String.valueOf(h);
                        tcrs.setText(CRS);

                        double i = (e*rsField)/(rsField+rcField);

                        String SVA = String.valueOf(i);
                        tsv.setText(SVA);

                        double l = i*sbrField;

                        String SRSA = String.valueOf(l);
                        tsrs.setText(SRSA);

                        String CBEG = String.valueOf(g);
                        tcbeg.setText(CBEG);

                        double BV = blField*bwField*bhField;
                        String BVA = String.valueOf(BV) ;

                        tbv.setText(BVA);

                        // d is scaled down by 1000 before pricing, so d=14250 with bRSField=5
                        // gives 71.25.
                        double RBRS =(d/1000)*bRSField;

                        String RBR= String.valueOf(RBRS);
                        tbrs.setText(RBR);

                        // The total adds only h, l and RBRS; the lab value from b*cubRSField is
                        // shown on its own and is not included.
                        double TRSA =h+l+RBRS;
                        String T = String.valueOf(TRSA);
                        ttrs.setText(T);
                    } catch (NumberFormatException e) {
                        Toast.makeText(Simple_Bricks.this,"Please enter some details",Toast.LENGTH_SHORT).show();
                    }



                }else {
                    Toast.makeText(Simple_Bricks.this,"Please enter some details",Toast.LENGTH_SHORT).show();
                }
            }
        });

        adView1 = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreate; finish closes the screen, and the
        // event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
