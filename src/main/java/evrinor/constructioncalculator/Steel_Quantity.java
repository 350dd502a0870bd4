/*
 * A fragment menu where each tappable row opens a steel weight activity, some of them behind an
 * interstitial ad. onCreateView inflates the layout, starts the ads SDK, creates and preloads
 * three interstitials, then wires seven rows. For round steel, beam and channel bar, a tap shows
 * the paired interstitial if it has loaded and otherwise opens the activity directly. Each ad's
 * onAdClosed listener then opens that activity and requests a new ad for the next tap. Round pipe
 * opens its activity with no ad, and the t-bar, square steel and linearLayout10 rows all open
 * PRO_Version.
 */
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

public class Steel_Quantity extends Fragment {
    /**
     * Row views are assigned in onCreateView and each gets exactly one click listener there.
     */
    LinearLayout beam_steel;
    LinearLayout channel_bar;
    LinearLayout linearLayout10;
    /**
     * Each used interstitial is tied to one row and one target activity; see the listeners below.
     */
    private InterstitialAd mInterstitialAd;
    private InterstitialAd mInterstitialAd1;
    private InterstitialAd mInterstitialAd2;
    private InterstitialAd mInterstitialAd3;
    LinearLayout round_pipe;
    LinearLayout round_steel;
    LinearLayout square_steel;
    LinearLayout t_bar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_steel__quantity, container, false);
        // The completion callback does nothing; ads are requested right away without waiting for
        // it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // New ad objects are built each time the view is created, so a recreated view starts with
        // fresh, unloaded ads.
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(getActivity(), Round_steel.class));
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        mInterstitialAd1 = new InterstitialAd(getContext());
        mInterstitialAd1.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());
        mInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(getActivity(), Beam_Weight.class));
                mInterstitialAd1.loadAd(new AdRequest.Builder().build());
            }
        });
        mInterstitialAd2 = new InterstitialAd(getContext());
        mInterstitialAd2.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd2.loadAd(new AdRequest.Builder().build());
        mInterstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(getActivity(), Channel_Bar_Weight.class));
                mInterstitialAd2.loadAd(new AdRequest.Builder().build());
            }
        });
        round_steel = rootView.findViewById(R.id.round_steel);
        round_steel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isLoaded is false while the ad is still loading or after it failed to load, so
                // the tap never waits and opens Round_steel at once.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    startActivity(new Intent(getActivity(), Round_steel.class));
                }
            }
        });
        beam_steel = rootView.findViewById(R.id.beam_steel);
        beam_steel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd1.isLoaded()) {
                    mInterstitialAd1.show();
                } else {
                    startActivity(new Intent(getActivity(), Beam_Weight.class));
                }
            }
        });
        // Round pipe has no paired ad and always opens directly.
        round_pipe = rootView.findViewById(R.id.round_pipe);
        round_pipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Round_Pipe_Weight.class));
            }
        });
        channel_bar = rootView.findViewById(R.id.channel_bar);
        channel_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd2.isLoaded()) {
                    mInterstitialAd2.show();
                } else {
                    startActivity(new Intent(getActivity(), Channel_Bar_Weight.class));
                }
            }
        });
        // These last three rows share PRO_Version as their target.
        t_bar = rootView.findViewById(R.id.t_bar);
        t_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PRO_Version.class));
            }
        });
        square_steel = rootView.findViewById(R.id.square_steel);
        square_steel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PRO_Version.class));
            }
        });
        linearLayout10 = rootView.findViewById(R.id.linearLayout10);
        linearLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PRO_Version.class));
            }
        });
        // The inflated view is returned unattached, because attachToRoot was false; the fragment
        // manager adds it to the container.
        return rootView;
    }
}
