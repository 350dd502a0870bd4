/*
 * End-to-end tests for each calculator. Every test reaches its screen through the launcher or the
 * steel menu, types fixed inputs, presses the calculate button and compares the shown results with
 * hand-worked numbers. number() reads the first figure in each result, so tolerances cover
 * rounding in the displayed text.
 */
package evrinor.constructioncalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;

/** One test a calculator, each reached from the launcher as a user reaches it. */
public class CalculatorTest extends AppTest {

    @Test
    public void main2ActivityEstimatesBricksMortarCementAndCosts() throws Exception {
        // fromLauncher also checks that the launcher's entry starts exactly this class.
        Activity a = fromLauncher(Main2Activity.class);
        // Wall 10 × 3 × 0.2, brick 0.2 × 0.1 × 0.1, mix 1 : 6, then sand, cement bag, brick per
        // thousand and labour rates.
        type(a, R.id.wl, "10", R.id.ww, "3", R.id.wt, "0.2", R.id.bl, "0.2", R.id.bw, "0.1", R.id.bh, "0.1",
                R.id.rc, "1", R.id.rs, "6", R.id.cubsrs, "50", R.id.cbegrs, "400", R.id.brs, "8000", R.id.cubrs, "100");
        click(a, R.id.cal);
        // wall 10 × 3 × 0.2 = 6; brick 0.002, plus 0.000461 (27/1000 is 0 in integers): 6 / 0.002461 = 2438.033
        assertEquals(6, number(a, R.id.tv), 1e-9);
        assertEquals(2438.033, number(a, R.id.tbno), 0.001);
        // 0.2 × 0.1 × 0.1 = 0.002, the brick without mortar.
        assertEquals(0.002, number(a, R.id.tbv), 1e-9);
        // dry mortar (6 − 0.002 × 2438.033) × 1.27 = 1.427395; cement 1/7 of it = 0.203914 = 5.76091 bags
        assertEquals(1.427395, number(a, R.id.tdvm), 1e-5);
        assertEquals(0.203914, number(a, R.id.tcv), 1e-5);
        assertEquals(5.76091, number(a, R.id.tcbeg), 1e-4);
        assertEquals(2304.365, number(a, R.id.tcrs), 0.001); // 5.76091 bags × 400
        assertEquals(1.223482, number(a, R.id.tsv), 1e-5); // 6/7 of the mortar
        assertEquals(61.174, number(a, R.id.tsrs), 0.001); // × 50
        assertEquals(19504.267, number(a, R.id.tbrs), 0.001); // 2438.033 / 1000 × 8000
        assertEquals(600, number(a, R.id.lab), 1e-9); // 6 × 100
        // The total leaves out the 600 labour; the three material costs alone sum to it.
        assertEquals(21869.806, number(a, R.id.ttrs), 0.001); // 2304.365 + 61.174 + 19504.267
    }

    @Test
    public void simpleBricksEstimatesAWallInFeet() throws Exception {
        Activity a = fromLauncher(Simple_Bricks.class);
        // Same fields as Main2Activity, in feet: a wall 10 × 10 × 0.75 and a brick 0.75 × 0.375 ×
        // 0.25.
        type(a, R.id.wl, "10", R.id.ww, "10", R.id.wt, "0.75", R.id.bl, "0.75", R.id.bw, "0.375", R.id.bh, "0.25",
                R.id.rc, "1", R.id.rs, "4", R.id.cubsrs, "50", R.id.cbegrs, "400", R.id.brs, "8000", R.id.cubrs, "20");
        click(a, R.id.cal);
        // wall 75; brick 0.0703125; 75 / 0.0703125 = 1066.667, 95 % of it 1013.333
        assertEquals(75, number(a, R.id.tv), 1e-9);
        assertEquals(0.0703125, number(a, R.id.tbv), 1e-9);
        assertEquals(1013.333, number(a, R.id.tbno), 0.001);
        // mortar 30 % of 75 = 22.5, split 1 : 4 into cement 4.5 and sand 18; 4.5 / 1.25 = 3.6 bags
        assertEquals(22.5, number(a, R.id.tdvm), 1e-9);
        assertEquals(4.5, number(a, R.id.tcv), 1e-9);
        assertEquals(18, number(a, R.id.tsv), 1e-9);
        assertEquals(3.6, number(a, R.id.tcbeg), 1e-9);
        assertEquals(1440, number(a, R.id.tcrs), 1e-6); // 3.6 × 400
        assertEquals(900, number(a, R.id.tsrs), 1e-6); // 18 × 50
        assertEquals(8106.667, number(a, R.id.tbrs), 0.001); // 1.013333 × 8000
        assertEquals(1500, number(a, R.id.lab), 1e-6); // 75 × 20
        assertEquals(10446.667, number(a, R.id.ttrs), 0.001); // 1440 + 900 + 8106.667
    }

    @Test
    public void bricksFootEstimatesMasonry() throws Exception {
        Activity a = fromLauncher(Bricks_foot.class);
        // Two walls 20 × 10 with thickness 9 inches and a 21 sq ft door each, brick 9 × 4.5 × 3
        // inches at 8 each, mortar 1 : 4, bags of 50 kg at 400.
        type(a, R.id.roc, "20", R.id.ros, "10", R.id.roagg, "9", R.id.door, "21", R.id.nos, "2",
                R.id.l, "9", R.id.t, "4.5", R.id.h, "3", R.id.dry, "8", R.id.ccp, "1", R.id.ms, "4",
                R.id.kg, "50", R.id.cbp, "400");
        click(a, R.id.btn);
        // a wall 20 × 10 × 9/12 = 150, less the door 21 × 0.75 = 134.25; two walls 268.5
        assertEquals(268.5, number(a, R.id.rtv), 1e-9);
        // brick 9 × 4.5 × 3 / 1728 = 0.0703125; 134.25 / 0.0703125 × 0.95 × 2 = 3627.733, at 8 each
        assertEquals(3627.733, number(a, R.id.ragg), 1e-9);
        // Computed from the unrounded count: 8 × 3627.7333 = 29021.867, not 8 × the shown
        // 3627.733.
        assertEquals(29021.867, number(a, R.id.rcc), 1e-9);
        // mortar 30 % of 268.5 = 80.55; cement 1/5 × 40.776259 kg = 656.906 kg = 13.138 bags of 50
        assertEquals(13.138, number(a, R.id.rcb), 1e-9);
        assertEquals(5255.244, number(a, R.id.rcp), 1e-9); // 13.13811 × 400
        assertEquals(64.44, number(a, R.id.rs), 1e-9); // 4/5 of 80.55
    }

    @Test
    public void mixConcreteFootEstimatesMaterials() throws Exception {
        Activity a = fromLauncher(Mix_Concrete_Foot.class);
        // A 10 × 5 × 0.5 slab, two of them, mix 1 : 2 : 4, dry factor 1.54, 50 kg bags at 400,
        // concrete at 100 a unit.
        type(a, R.id.roc, "1", R.id.ros, "2", R.id.roagg, "4", R.id.l, "10", R.id.w, "5", R.id.h, "0.5",
                R.id.nos, "2", R.id.dry, "1.54", R.id.kg, "50", R.id.t, "400", R.id.ccp, "100");
        click(a, R.id.btn);
        // 10 × 5 × 0.5 = 25 a piece, 50 for two, at 100; dry 25 × 1.54 × 2 = 77
        assertEquals(50, number(a, R.id.rtv), 1e-9);
        // 50 × 100.
        assertEquals(5000, number(a, R.id.rcc), 1e-9);
        // cement 77/7 = 11 × 40.776259 / 50 = 8.971 bags, at 400 = 3588.311
        assertEquals(8.971, number(a, R.id.rcb), 1e-9);
        assertEquals(3588.311, number(a, R.id.rcp), 1e-9);
        assertEquals(22, number(a, R.id.rs), 1e-9); // 77 × 2/7
        assertEquals(44, number(a, R.id.ragg), 1e-9); // 77 × 4/7
    }

    @Test
    public void slabSteelFootEstimatesBarsAndCost() throws Exception {
        Activity a = fromLauncher(Slab_Steel_Foot.class);
        // Slab 20 × 15 ft, long bars 6 inches and short bars 4 inches apart, bar size 10, two
        // slabs, 60 a kg.
        type(a, R.id.roc, "20", R.id.ros, "15", R.id.l, "6", R.id.h, "4", R.id.roagg, "10", R.id.nos, "2", R.id.cbp, "60");
        click(a, R.id.btn);
        // 20 × 15 × 2 slabs = 600; the area is checked as full text, wording included.
        assertEquals("Total Slab Area = 600 Sq.Ft.", text(a, R.id.rtv));
        // long bars 15 / 0.5 + 1 = 31, short bars 20 / (4/12) + 1 = 61; (31 × 20 + 61 × 15) / 3.28083 = 467.869 m
        // × 10² / 162.2 kg/m × 2 slabs = 576.904 kg, at 60 a kg
        assertEquals("Total Required Steel = 576.904 kg.", text(a, R.id.rcc));
        assertEquals("Total Required Steel = 0.577 Ton.", text(a, R.id.rcb));
        // The cost uses the unrounded weight: 576.9043 × 60 = 34614.26, not 576.904 × 60 =
        // 34614.24.
        assertEquals(34614.26, number(a, R.id.rcp), 0.001);
        // 31 long bars × 2 slabs.
        assertEquals(62, number(a, R.id.rs), 1e-9);
        // 61 short bars × 2 slabs.
        assertEquals(122, number(a, R.id.ragg), 1e-9);
        // Long bars span the slab's 20 ft and short bars its 15 ft.
        assertEquals("Long bar piece length = 20 Ft.", text(a, R.id.lng));
        assertEquals("Short bar piece Length = 15 Ft.", text(a, R.id.srt));
    }

    @Test
    public void circleFootGivesTheAreaAndOpensTheMeterScreen() throws Exception {
        Activity a = fromLauncher(Circle_Foot.class);
        // Diameter 2, the π factor typed as 3.1416, and a multiplier of 5, as the worked line
        // below reads them.
        type(a, R.id.length, "2", R.id.width, "3.1416", R.id.height, "5");
        click(a, R.id.cal);
        // 2² × 3.1416 / 4 × 5 = 15.708 sq ft = 15.708 / 10.76391 = 1.459 sq m
        assertEquals("15.708", text(a, R.id.result));
        assertEquals("1.459", text(a, R.id.result2));

        ArrayList<View> meterButton = new ArrayList<>();
        // The switch button is found by its label.
        a.getWindow().getDecorView().findViewsWithText(meterButton, "Circle in meters", View.FIND_VIEWS_WITH_TEXT);
        // Opening from the click's intent checks that the button really starts a declared screen.
        Activity meter = open(clickStarts(meterButton.get(0)));
        assertEquals(Circle_Meter.class, meter.getClass());
        type(meter, R.id.length, "2", R.id.width, "3.1416", R.id.height, "5");
        click(meter, R.id.cal);
        // the same 15.708 in sq m is 15.708 × 10.76391 = 169.079 sq ft
        assertEquals("15.708", text(meter, R.id.result));
        assertEquals("169.079", text(meter, R.id.result2));
    }

    @Test
    public void squareSteelmeterWeighsAndPricesPlates() throws Exception {
        Activity a = fromLauncher(Square_steelmeter.class);
        // Width 0.1, length 2, thickness 0.01, 3 pieces, and rates per kg, per Lb and per ton.
        type(a, R.id.etstd, "0.1", R.id.etstl, "2", R.id.thick, "0.01", R.id.etstnos, "3",
                R.id.etstrs, "60", R.id.etstrslb, "30", R.id.etstrston, "50000");
        click(a, R.id.cal);
        // 0.1 × 2 × 0.01 = 0.002 m³ × 7848.4224 = 15.69684 kg a piece, 47.09053 kg for 3
        assertEquals(47.09053, number(a, R.id.twkg), 1e-5);
        assertEquals(15.69684, number(a, R.id.onep), 1e-5);
        assertEquals(103.838, number(a, R.id.twlb), 1e-5); // 0.002 × 17306.3338 × 3
        // 47.09053 / 1000.
        assertEquals(0.0470905, number(a, R.id.twton), 1e-7);
        assertEquals(2825.432, number(a, R.id.tstrs), 0.001); // 47.09053 × 60
        assertEquals(3115.14, number(a, R.id.lbcost), 0.001); // 103.838 × 30
        assertEquals(2354.527, number(a, R.id.toncost), 0.001); // 0.0470905 × 50000
        // no pieces: one piece still weighs 15.69684 kg
        type(a, R.id.etstnos, "0");
        click(a, R.id.cal);
        // One piece's weight does not depend on the count.
        assertEquals(15.69684, number(a, R.id.onep), 1e-5);
    }

    @Test
    public void beamWeightWeighsAndPricesBeams() throws Exception {
        // Beams are reached from their steel menu tile.
        Activity a = fromSteelMenu(R.id.beam_steel);
        type(a, R.id.dia, "20", R.id.sizet, "5", R.id.sizeb, "10", R.id.sizes, "8", R.id.length, "6",
                R.id.piece, "2", R.id.price, "60");
        choose(a, R.id.spinnerdia, 1, R.id.spinnersizeb, 1); // depth and flange width in cm
        click(a, R.id.btn);
        // 0.2 × 0.005 + (2 × 0.1 − 2 × 0.005) × 0.008 = 0.00252 m² × 6 m × 7850 × 2 = 237.384 kg, at 60 a kg
        assertEquals(237.384, number(a, R.id.steel_weight_kg), 0.002);
        // 0.237384 t shows as 0.237, so the displayed text matches exactly.
        assertEquals(0.237, number(a, R.id.steel_weight_ton), 1e-9);
        // 237.384 × 60; the looser tolerance covers float arithmetic in the app.
        assertEquals(14243.04, number(a, R.id.steel_cost), 0.1);
    }

    @Test
    public void channelBarWeightWeighsAndPricesChannels() throws Exception {
        Activity a = fromSteelMenu(R.id.channel_bar);
        type(a, R.id.dia, "150", R.id.sizet, "6", R.id.sizeb, "75", R.id.sizes, "9", R.id.length, "2",
                R.id.piece, "3", R.id.price, "50");
        click(a, R.id.btn);
        // 0.15 × 0.006 + (0.15 − 0.012) × 0.009 = 0.002142 m² × 2 m × 7850 × 3 = 100.888 kg, at 50 a kg
        assertEquals(100.888, number(a, R.id.steel_weight_kg), 0.002);
        // 0.100888 t rounds to 0.101 in the display.
        assertEquals(0.101, number(a, R.id.steel_weight_ton), 1e-9);
        // 100.888 × 50.
        assertEquals(5044.41, number(a, R.id.steel_cost), 0.1);
    }

    @Test
    public void roundSteelWeighsAndPricesBars() throws Exception {
        Activity a = fromSteelMenu(R.id.round_steel);
        type(a, R.id.dia, "12", R.id.length, "10", R.id.piece, "5", R.id.price, "60");
        click(a, R.id.btn);
        // π × 0.012² / 4 = 0.00011310 m² × 10 m × 7850 × 5 = 44.391 kg, at 60 a kg
        assertEquals(44.391, number(a, R.id.steel_weight_kg), 0.002);
        // 0.044391 t shows as 0.044.
        assertEquals(0.044, number(a, R.id.steel_weight_ton), 1e-9);
        assertEquals(2663.44, number(a, R.id.steel_cost), 0.1);
    }

    @Test
    public void roundPipeWeightWeighsAndPricesPipes() throws Exception {
        Activity a = fromSteelMenu(R.id.round_pipe);
        // The diameter stays in mm; the thickness of 0.4 cm is 0.004 m.
        type(a, R.id.dia, "60", R.id.sizet, "0.4", R.id.length, "6", R.id.piece, "2", R.id.price, "60");
        choose(a, R.id.spinnersizet, 1); // wall thickness in cm
        click(a, R.id.btn);
        // π × (0.06 − 0.004) × 0.004 = 0.00070372 m² × 6 m × 7850 × 2 = 66.290 kg, at 60 a kg
        assertEquals(66.290, number(a, R.id.steel_weight_kg), 0.002);
        // 0.06629 t shows as 0.066.
        assertEquals(0.066, number(a, R.id.steel_weight_ton), 1e-9);
        assertEquals(3977.41, number(a, R.id.steel_cost), 0.1);
    }

    @Test
    public void proVersionSaysTheCalculatorComesWithIt() throws Exception {
        Activity a = fromSteelMenu(R.id.t_bar);
        // The first child of the content frame is the layout's root, whose text is the notice.
        TextView shown = (TextView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("This calculator comes with the PRO version.", shown.getText().toString());
    }
}
