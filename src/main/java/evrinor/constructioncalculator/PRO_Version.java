/*
 * Shows a fixed notice layout and offers only the Up arrow, which closes the screen.
 */
package evrinor.constructioncalculator;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tells the user that the chosen steel calculator comes with the PRO version. It unlocks nothing.
 */
public class PRO_Version extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_version);
        // The action bar is null under a theme without one, so the Up arrow is set up only when it
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish returns to the screen below; the call still falls through to the superclass,
            // which handles every other item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
