/*
 * Shows the launcher layout and turns a tapped view into a screen change: open reads the view's
 * tag and starts that activity in this app.
 */
package evrinor.constructioncalculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen. Its layout holds the Steel_Quantity menu and a button for each other
 * calculator; each button's tag names the screen it opens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void open(View v)
    {
        // setClassName pairs the tag with this app's package, so the tag must be a full class name
        // such as evrinor.constructioncalculator.Round_steel.
        startActivity(new Intent().setClassName(this, (String) v.getTag()));
    }
}
