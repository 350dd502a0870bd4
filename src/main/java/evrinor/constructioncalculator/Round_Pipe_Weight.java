/*
 * Reuses Round_steel's screen logic with its own layout, one more size field with its unit
 * spinner, and a hollow-tube cross-section.
 */
package evrinor.constructioncalculator;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Round_steel for round pipes: from the outer diameter D and the wall thickness t the
 * cross-section is π·(D − t)·t.
 */
public class Round_Pipe_Weight extends Round_steel {

    private EditText sizet;
    private Spinner spinnersizet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sizet = findViewById(R.id.sizet);
        // Same unit order as the diameter spinner, since size converts both through dia_value.
        spinnersizet = spinner(R.id.spinnersizet, R.layout.spinner_item, "mm", "cm", "inch", "foot", "yard", "meter");
    }

    @Override
    int layout() {
        return R.layout.activity_round_pipe_weight;
    }

    @Override
    boolean filled() {
        // The thickness is required too, so a pipe without it only gets the toast.
        return super.filled() && !sizet.getText().toString().equals("");
    }

    @Override
    float area() {
        float d = size(dia, spinnerdia);
        float t = size(sizet, spinnersizet);
        // Example: D 60 mm and t 4 mm give π × 0.056 × 0.004 = 0.00070372 m².
        return (float) (Math.PI * (d - t) * t);
    }
}
