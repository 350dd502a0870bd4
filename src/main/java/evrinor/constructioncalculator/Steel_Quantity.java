package evrinor.constructioncalculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Menu fragment listing the steel calculators. Three tiles may show an interstitial ad before
 * opening their calculator; the others open their target at once.
 */
public class Steel_Quantity extends Fragment {
    LinearLayout beam_steel;
    LinearLayout channel_bar;
    LinearLayout linearLayout10;
    private InterstitialAd mInterstitialAd;
    private InterstitialAd mInterstitialAd1;
    private InterstitialAd mInterstitialAd2;
    private InterstitialAd mInterstitialAd3;
    LinearLayout round_pipe;
    LinearLayout round_steel;
    LinearLayout square_steel;
    LinearLayout t_bar;

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_steel__quantity, viewGroup, false);
        // The completion result is ignored; ads are requested right below without waiting for
        // initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.mInterstitialAd = new InterstitialAd(getContext());
        this.mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // For this tile, navigation happens here once the shown ad is dismissed. The ad is then
        // loaded again so a later tap can show a fresh one.
        this.mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                Steel_Quantity.this.startActivity(new Intent(Steel_Quantity.this.getActivity(), Round_steel.class));
                Steel_Quantity.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        this.mInterstitialAd1 = new InterstitialAd(getContext());
        this.mInterstitialAd1.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        this.mInterstitialAd1.loadAd(new AdRequest.Builder().build());
        // Same pattern as above, leading to the beam calculator.
        this.mInterstitialAd1.setAdListener(new AdListener() {
            public void onAdClosed() {
                Steel_Quantity.this.startActivity(new Intent(Steel_Quantity.this.getActivity(), Beam_Weight.class));
                Steel_Quantity.this.mInterstitialAd1.loadAd(new AdRequest.Builder().build());
            }
        });
        this.mInterstitialAd2 = new InterstitialAd(getContext());
        this.mInterstitialAd2.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        this.mInterstitialAd2.loadAd(new AdRequest.Builder().build());
        // Same pattern as above, leading to the channel bar calculator.
        this.mInterstitialAd2.setAdListener(new AdListener() {
            public void onAdClosed() {
                Steel_Quantity.this.startActivity(new Intent(Steel_Quantity.this.getActivity(), Channel_Bar_Weight.class));
                Steel_Quantity.this.mInterstitialAd2.loadAd(new AdRequest.Builder().build());
            }
        });
        this.round_steel = (LinearLayout) inflate.findViewById(R.id.round_steel);
        this.round_steel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // With no ad ready (still loading or failed), the calculator opens directly so the
                // tap is never lost; otherwise the listener above opens it after the ad closes.
                if (Steel_Quantity.this.mInterstitialAd.isLoaded()) {
                    Steel_Quantity.this.mInterstitialAd.show();
                } else {
                    Steel_Quantity.this.startActivity(new Intent(Steel_Quantity.this.getActivity(), Round_steel.class));
                }
            }
        });
        this.beam_steel = (LinearLayout) inflate.findViewById(R.id.beam_steel);
        this.beam_steel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Steel_Quantity.this.mInterstitialAd1.isLoaded()) {
                    Steel_Quantity.this.mInterstitialAd1.show();
                } else {
                    Steel_Quantity.this.startActivity(new Intent(Steel_Quantity.this.getActivity(), Beam_Weight.class));
                }
            }
        });
        this.round_pipe = (LinearLayout) inflate.findViewById(R.id.round_pipe);
        this.round_pipe.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Round pipe has no interstitial and always opens its calculator directly.
                Steel_Quantity.this.startActivity(new Intent(Steel_Quantity.this.getActivity(), Round_Pipe_Weight.class));
            }
        });
        this.channel_bar = (LinearLayout) inflate.findViewById(R.id.channel_bar);
        this.channel_bar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Steel_Quantity.this.mInterstitialAd2.isLoaded()) {
                    Steel_Quantity.this.mInterstitialAd2.show();
                } else {
                    Steel_Quantity.this.startActivity(new Intent(Steel_Quantity.this.getActivity(), Channel_Bar_Weight.class));
                }
            }
        });
        this.t_bar = (LinearLayout) inflate.findViewById(R.id.t_bar);
        this.t_bar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // This tile and the two below all lead to PRO_Version rather than a calculator.
                Steel_Quantity.this.startActivity(new Intent(Steel_Quantity.this.getActivity(), PRO_Version.class));
            }
        });
        this.square_steel = (LinearLayout) inflate.findViewById(R.id.square_steel);
        this.square_steel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Steel_Quantity.this.startActivity(new Intent(Steel_Quantity.this.getActivity(), PRO_Version.class));
            }
        });
        this.linearLayout10 = (LinearLayout) inflate.findViewById(R.id.linearLayout10);
        this.linearLayout10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Steel_Quantity.this.startActivity(new Intent(Steel_Quantity.this.getActivity(), PRO_Version.class));
            }
        });
        return inflate;
    }
}
