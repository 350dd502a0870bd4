/*
 * Checks three converters from their launcher entries. Each test types one value, picks a unit
 * other than the first on spinner1 and compares every converted line, so a wrong index into the
 * unit factors shows at once.
 */
package evrinor.constructioncalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

/** One test a converter, each from a unit other than the spinner's first. */
public class ConverterTest extends AppTest {

    @Test
    public void frequencyConverterConvertsMegahertz() throws Exception {
        Activity a = fromLauncher(Frequency_converter.class);
        type(a, R.id.inputEditText, "2500");
        choose(a, R.id.spinner1, 1); // Megahertz: 2500 / 1000 = 2.5 GHz
        click(a, R.id.btnSubmit);
        // Whole results show without a decimal part, as 2500 and 2500000000 do.
        assertEquals("Gigahertz : 2.5", text(a, R.id.sec));
        assertEquals("Megahertz : 2500", text(a, R.id.mint));
        assertEquals("Kilohertz : 2500000", text(a, R.id.hour));
        assertEquals("Hertz : 2500000000", text(a, R.id.day));
    }

    @Test
    public void fuelConverterConvertsKilometresPerLitre() throws Exception {
        Activity a = fromLauncher(Fuel_converter.class);
        type(a, R.id.inputEditText, "10");
        choose(a, R.id.spinner1, 1); // km/L: 10 / 0.425 = 23.529 miles per US gallon
        click(a, R.id.btnSubmit);
        assertEquals(10003.365, number(a, R.id.sec), 0.01); // × 425.143 m/L
        assertEquals(10, number(a, R.id.mint), 0.001);
        assertEquals(23.529, number(a, R.id.hour), 0.001);
        assertEquals(28.259, number(a, R.id.day), 0.001); // × 1.201 per imperial gallon
    }

    @Test
    public void massConverterConvertsStone() throws Exception {
        Activity a = fromLauncher(Mass_converter.class);
        type(a, R.id.inputEditText, "2");
        choose(a, R.id.spinner1, 6); // Stone: 2 / 0.157473 = 12.7006 kg
        click(a, R.id.btnSubmit);
        // 12.7006 shows rounded to three decimals.
        assertEquals("Kilogram : 12.701", text(a, R.id.sec));
        assertEquals(12700.59, number(a, R.id.mint), 0.01); // gram
        assertEquals(2, number(a, R.id.ms), 0.001); // stone
        assertEquals(28, number(a, R.id.deka), 0.001); // × 2.20462 pound
        assertEquals(448.001, number(a, R.id.inch), 0.01); // × 35.274 ounce
        // 12.7006 / 1000 = 0.0127, displayed as 0.013.
        assertEquals(0.013, number(a, R.id.Km), 1e-9); // / 1000 tonne
    }
}
