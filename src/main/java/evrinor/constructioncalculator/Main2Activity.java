/*
 * Estimates how many bricks a wall needs and what its cement, sand, bricks and labour cost, from
 * twelve numbers typed into the form. onCreate only binds the views, installs the button listener
 * and enables the up arrow. The listener checks that every field is filled and parses them all as
 * doubles. It then derives the wall volume, the brick count, the 1.27-scaled space left beside the
 * bricks and that space's split between the two mix parts. Each figure goes straight into its own
 * TextView through String.valueOf, unrounded. Nothing is kept between presses, so each click
 * recomputes everything from the current field text.
 */
package evrinor.constructioncalculator;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Main2Activity extends AppCompatActivity {

    private Button Cal;
    /**
     * Inputs: wall size (wl, ww, wt), brick size (bl, bw, bh), the mix parts rs and rc, and rates
     * applied to sand volume (cubsrs), cement bags (cbegrs), bricks per thousand (brs) and wall
     * volume (cubrs).
     */
    private EditText wl,ww,wt,bl,bw,bh,rs,rc,cubsrs,cbegrs,brs,cubrs;
    /**
     * Outputs: tbno brick count, tdvm the 1.27-scaled volume left beside the bricks, and lab
     * labour cost. On the next line come tv wall volume, cement volume and cost (tcv, tcrs), sand
     * volume and cost (tsv, tsrs), bags (tcbeg), one brick's volume (tbv), brick cost (tbrs) and
     * total (ttrs).
     */
    private TextView tbno,lab,tdvm;
    private TextView tv,tcv,tcrs,tsv,tsrs,tcbeg,tbv,tbrs,ttrs;
    private InterstitialAd mInterstitialAd;

    private AdView adView1,adView2;

    @Override
        protected void onCreate( Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main2);

            Cal=findViewById(R.id.cal);
            wl=findViewById(R.id.wl);
            ww=findViewById(R.id.ww);
            wt=findViewById(R.id.wt);
            bl=findViewById(R.id.bl);
            bw=findViewById(R.id.bw);
            bh=findViewById(R.id.bh);
            rs=findViewById(R.id.rs);
            rc=findViewById(R.id.rc);
            cubsrs=findViewById(R.id.cubsrs);
            cbegrs=findViewById(R.id.cbegrs);
            brs=findViewById(R.id.brs);
            cubrs=findViewById(R.id.cubrs);
            tbrs=findViewById(R.id.tbrs);
            tbno=findViewById(R.id.tbno);
            lab=findViewById(R.id.lab);
            tdvm=findViewById(R.id.tdvm);
            tv=findViewById(R.id.tv);
            tcv=findViewById(R.id.tcv);
            tcrs=findViewById(R.id.tcrs);
            tsv=findViewById(R.id.tsv);
            tsrs=findViewById(R.id.tsrs);
            tcbeg=findViewById(R.id.tcbeg);
            tbv=findViewById(R.id.tbv);
            ttrs=findViewById(R.id.ttrs);

            Cal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                    catch(Exception e)
                    {
                    }
                    // One empty field out of the twelve stops the calculation with a single prompt
                    // and leaves all outputs as they were.
                    if(wl.getText().toString().equals("") || ww.getText().toString().equals("") || wt.getText().toString().equals("") || rc.getText().toString().equals("") || bl.getText().toString().equals("") || bw.getText().toString().equals("") || bh.getText().toString().equals("") || rs.getText().toString().equals("") || cubsrs.getText().toString().equals("") || cbegrs.getText().toString().equals("") || brs.getText().toString().equals("") || cubrs.getText().toString().equals(""))
                    {
                        Toast.makeText(Main2Activity.this,"Please enter some details", Toast.LENGTH_SHORT).show();
                    }
                    else{

                        String wlText=wl.getText().toString();
                        String wwText=ww.getText().toString();
                        String wtText=wt.getText().toString();
                        String blText=bl.getText().toString();
                        String bwText=bw.getText().toString();
                        String bhText=bh.getText().toString();
                        String rsText=rs.getText().toString();
                        String cubsrsText=cubsrs.getText().toString();
                        String brsText=brs.getText().toString();
                        String cubrsText=cubrs.getText().toString();
                        String cbegrsText=cbegrs.getText().toString();
                        String rcText=rc.getText().toString();

                        // All twelve values are parsed before any output is written, so one
                        // unparseable entry only shows the prompt and keeps the previous results
                        // on screen.
                        try
                        {
                            // From here these locals shadow the EditText fields; crs comes from rc,
                            // cssrs from cubsrs and cbinrs from cubrs.
                            double wl=Double.valueOf(wlText);
                            double ww=Double.valueOf(wwText);
                            double wt=Double.valueOf(wtText);
                            double bl=Double.valueOf(blText);
                            double bw=Double.valueOf(bwText);
                            double bh=Double.valueOf(bhText);
                            double rs=Double.valueOf(rsText);
                            double cssrs=Double.valueOf(cubsrsText);
                            double cbegrs=Double.valueOf(cbegrsText);
                            double brs=Double.valueOf(brsText);
                            double cbinrs=Double.valueOf(cubrsText);
                            double crs=Double.valueOf(rcText);

                            // Worked example used below: a 5 × 3 × 0.23 wall gives wv = 3.45 and a
                            // 0.19 × 0.09 × 0.09 brick gives bv = 0.001539; the dimensions must
                            // share one unit, since they are simply multiplied.
                            double wv=wl*ww*wt;
                            double bv=bl*bh*bw;
                            double cv=27/1000+0.000461;

                            // Each brick takes up its own volume plus cv; with bv + cv = 0.002 the
                            // example gives bno = 1725. The count is not rounded, so fractions
                            // print as computed.
                            double bno=wv/(bv+cv);
                            tbno.setText(String.valueOf(bno));
                            // The same product as bv in another order; every mortar formula below
                            // uses it.
                            double brickVolume=bl*bw*bh;
                            // brickVolume*wv/(bv+cv) equals brickVolume*bno, so this is the wall
                            // volume not filled by bricks times 1.27: (3.45 − 2.654775) × 1.27 ≈
                            // 1.00994 in the example.
                            double dryv = (wv-((brickVolume*wv)/(bv+cv)))*1.27;
                            tdvm.setText(String.valueOf(dryv));

                            // Labour depends on wall volume alone, e.g. 3.45 × cubrs, and is not
                            // part of the total further down.
                            double labour=wv*cbinrs;
                            tv.setText(String.valueOf(wv));
                            lab.setText(String.valueOf(labour));

                            // Cement quantity
                            double ccement=(((wv-(brickVolume*bno))*1.27*crs)/(rs+crs));
                            tcv.setText(String.valueOf(ccement));
                            // Dividing the cement share by 0.03539606 gives a bag count, about
                            // 4.08 in the example, which cbegrs then prices; cementCost below
                            // yields the same amount.
                            tcrs.setText(String.valueOf((dryv*crs)/(rs+crs)/0.03539606*cbegrs));

                            //sand
                            double ssand=(((wv-(brickVolume*bno))*1.27*rs)/(rs+crs));
                            tsv.setText(String.valueOf(ssand));
                            tsrs.setText(String.valueOf(ssand*cssrs));

                            // Cement in bags
                            tcbeg.setText(String.valueOf(ccement/0.03539606));

                                    //brickquantity

                            tbv.setText(String.valueOf(brickVolume));
                            // brs applies per 1000 bricks: 5000 bricks at 8000 gives 40000.
                            double tcbing=bno/1000*brs;
                            tbrs.setText(String.valueOf(tcbing));

                            //total for the wall's bricks
                            double mortarVolume=(wv-(brickVolume*bno))*1.27;
                            double ccabeg=mortarVolume*crs/(rs+crs)/0.03539606;

                            // The cost of cement bags at cbegrs each, the same value shown in
                            // tcrs.
                            double cementCost=ccabeg*cbegrs;
                            double sandCost=(mortarVolume*rs/(rs+crs))*cssrs;
                            double mortarCost=cementCost+sandCost;
                            // The total covers mortar and brick costs only; the labour figure in
                            // lab is shown separately.
                            double totalCost=mortarCost+tcbing;
                            ttrs.setText(String.valueOf(totalCost));
                        }
                        catch(NumberFormatException e)
                        {
                            Toast.makeText(Main2Activity.this,"Please enter some details", Toast.LENGTH_SHORT).show();
                        }

            }}
        });
        // When the theme supplies an action bar, its up arrow is shown, and onOptionsItemSelected
        // finishes the activity on it.
        if(getSupportActionBar()!= null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Finishing returns to the previous screen; the item is still forwarded to the superclass,
        // and its result is returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
