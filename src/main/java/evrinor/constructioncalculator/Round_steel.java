/*
 * Weighs and prices round bars: the button multiplies a cross-section in square metres by length,
 * density and piece count, then applies the rate. Subclasses change only layout, filled and area,
 * so every layout they supply must carry the ids that onCreate looks up. All spinner positions
 * index the static tables, so spinner entries and table order must move together.
 */
package evrinor.constructioncalculator;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

/**
 * Weight in kg and tons and the cost of round steel bars, the round sibling of Beam_Weight: the
 * cross-section is π·d²/4, and the unit tables and densities are Beam_Weight's.
 */
public class Round_steel extends AppCompatActivity {

    // Divisors to metres, indexed like the size spinners: mm, cm, inch, foot, yard, meter.
    static final float[] dia_value = {1000.0f, 100.0f, 39.37008f, 3.28084f, 1.09361f, 1.0f};
    // Divisors to metres, indexed like spinnerlength: meter, foot, yard, cm, inch, mm.
    static final float[] lenth_value = {1.0f, 3.28084f, 1.09361f, 100.0f, 39.37008f, 1000.0f};
    // Densities in kg per cubic metre, indexed like spinnersteel.
    static final float[] density_of_steel = {7850, 2730, 11370, 7860, 19360};
    // Turn the entered rate into a rate per kg, indexed like spinnerprice: 1 kg, 1 Lb, 1 ton.
    static final float[] price_value1 = {1, 2.20462f, 1 / 1000.0f};

    /**
     * Package-private so subclasses can read the diameter field and its spinner in their own area.
     */
    EditText dia, length, piece, price;
    Spinner spinnerdia, spinnerlength, spinnerprice, spinnersteel;
    private TextView weight_in_kg, weight_in_ton, cost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout() is overridable and is called before any findViewById, so a subclass's layout
        // must carry every id looked up below.
        setContentView(layout());

        dia = findViewById(R.id.dia);
        length = findViewById(R.id.length);
        piece = findViewById(R.id.piece);
        price = findViewById(R.id.price);
        weight_in_kg = findViewById(R.id.steel_weight_kg);
        weight_in_ton = findViewById(R.id.steel_weight_ton);
        cost = findViewById(R.id.steel_cost);
        // These entry orders match dia_value, lenth_value, price_value1 and density_of_steel;
        // reordering one without its table gives wrong conversions.
        spinnerdia = spinner(R.id.spinnerdia, R.layout.spinner_item, "mm", "cm", "inch", "foot", "yard", "meter");
        spinnerlength = spinner(R.id.spinnerlength, R.layout.spinner_item, "meter", "foot", "yard", "cm", "inch", "mm");
        spinnerprice = spinner(R.id.spinnerprice, R.layout.spinner_item, "1 kg", "1 Lb", "1 ton");
        spinnersteel = spinner(R.id.spinnersteel, R.layout.spinner_steel_item, "Steel", "Aluminum", "Lead ", "Iron ", "Gold ");

        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // filled only checks for empty text; a field holding no number passes it and is
                // caught below.
                if (!filled()) {
                    Toast.makeText(Round_steel.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Parsing happens inside the try, so a lone decimal point in any field ends in the
                // same toast instead of a crash. Example: 12 mm, 10 m, 5 pieces of steel give
                // 0.00011310 × 10 × 7850 × 5 = 44.391 kg.
                try {
                    // weight = cross-section area * length * density * pieces, in kg
                    float total_weight = area() * Float.parseFloat(length.getText().toString()) / lenth_value[spinnerlength.getSelectedItemPosition()]
                            * density_of_steel[spinnersteel.getSelectedItemPosition()] * Float.parseFloat(piece.getText().toString());
                    // The entered rate becomes a rate per kg: 30 per Lb × 2.20462 = 66.14 per kg,
                    // 50000 per ton × 1/1000 = 50 per kg; 44.391 kg at 60 per kg costs 2663.44.
                    float total_cost = total_weight * Float.parseFloat(price.getText().toString()) * price_value1[spinnerprice.getSelectedItemPosition()];
                    // At most three decimals and no trailing zeros, so 0.237384 shows as 0.237 and
                    // 600.0 as 600.
                    DecimalFormat format = new DecimalFormat("##.###");
                    weight_in_kg.setText("Total Weight in Kg : " + format.format(total_weight) + " Kg");
                    // Tons come from the unrounded kg value, not from the displayed text.
                    weight_in_ton.setText("Total Weight in ton : " + format.format(total_weight / 1000) + " ton");
                    cost.setText("Total Cost : " + format.format(total_cost) + " amount");
                } catch (NumberFormatException e) {
                    Toast.makeText(Round_steel.this, "Please enter some details", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The Up arrow appears only when the theme provides an action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Up closes this screen; other items go to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    int layout() {
        // Overriding this is how a subclass supplies its own layout.
        return R.layout.activity_round_steel;
    }

    boolean filled() {
        // Checks emptiness only; whitespace or a lone decimal point passes here and fails later at
        // parsing.
        return !dia.getText().toString().equals("") && !length.getText().toString().equals("")
                && !piece.getText().toString().equals("") && !price.getText().toString().equals("");
    }

    /** Cross-section in square metres. */
    float area() {
        // Circle of diameter d: 12 mm gives π × 0.012² / 4 = 0.00011310 m².
        float d = size(dia, spinnerdia);
        return (float) (Math.PI * d * d / 4);
    }

    /** The entered size in metres, by the unit chosen on its spinner. */
    float size(EditText field, Spinner unit) {
        // Always divides by dia_value, whatever the spinner is, so any spinner passed here must
        // list mm, cm, inch, foot, yard, meter in that order; 0.5 inch / 39.37008 = 0.0127 m.
        return Float.parseFloat(field.getText().toString()) / dia_value[unit.getSelectedItemPosition()];
    }

    Spinner spinner(int id, int item, String... units) {
        Spinner spinner = findViewById(id);
        // item styles the closed spinner, while every dropdown shares one row layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, item, units);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(adapter);
        return spinner;
    }
}
