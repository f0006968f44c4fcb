package ui.fragments;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alveza.hidelastseen.noseen.R;
import com.alveza.hidelastseen.noseen.activities.MainActivity;

import ads.adapters.AppsAdapter;
import lib.ads.core.PremiumGate;
import c.p.a.a.model.BannerApp;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment listing the stored apps, with a card that opens the conversations.
 */
public class AppsFragment extends Fragment {

    public RecyclerView recyclerView;

    public AppsAdapter adapter;
    public Realm realm;
    public TextView unseenText;
    public View unseenCard;
    public ObjectAnimator transition;
    public ObjectAnimator textTransition;


    public static AppsFragment newInstance() {
        AppsFragment fragment = new AppsFragment();
        return fragment;
    }

    /**
     * Hands the adapter a fresh copy of the BannerApp results on each call.
     */
    public void loadData() {
        RealmQuery<BannerApp> query = realm.where(BannerApp.class);
        query.equalTo("selected", true);
        RealmResults<BannerApp> libraries = query.findAll().sort("sortOrder", Sort.DESCENDING);
        List<BannerApp> items = realm.copyFromRealm(libraries);
        adapter.setItems(new ArrayList<>(items));
    }

    public AppsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        realm = Realm.getDefaultInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apps, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // realm is opened in onCreate, once for the fragment's life; recyclerView is set in
        // onViewCreated. The list is detached before realm is closed.
        recyclerView.setAdapter(null);
        realm.close();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pulse repeats forever: it ends with the views it animates and starts again with
        // the next ones in onViewCreated.
        transition.cancel();
        textTransition.cancel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.unseenCard = view.findViewById(R.id.unseen_card);
        this.unseenText = view.findViewById(R.id.unseen_card_text);
        unseenCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card opens the conversations only when PremiumGate reports unlocked.
                // Otherwise the tap does nothing here.
                boolean locked = PremiumGate.isLocked(getActivity());
                if (!locked) {
                    // The host activity must be a MainActivity.
                    MainActivity mainActivity = (MainActivity) getActivity();
                    Fragment fragment = MessagesFragment.newInstance();
                    mainActivity.showFragment(fragment, getString(R.string.messages));
                    Log.e("AppsFragment", "getAds unseen_card");
                    mainActivity.fetchAds();
                }
            }
        });

        int accent = ContextCompat.getColor(getContext(), R.color.colorAccent);
        // Five evenly spaced keyframes over 700 ms: white for the first 175 ms, accent peaking at
        // 350 ms, white again from 525 ms. REVERSE with INFINITE repeats makes it pulse back and
        // forth.
        transition = ObjectAnimator.ofInt(unseenCard, "backgroundColor",
                Color.WHITE, Color.WHITE, accent, Color.WHITE, Color.WHITE);
        transition.setDuration(700);
        // ArgbEvaluator blends each channel separately. Plain integer interpolation of packed
        // colours would pass through unrelated hues.
        transition.setEvaluator(new ArgbEvaluator());
        transition.setRepeatMode(ValueAnimator.REVERSE);
        transition.setRepeatCount(ValueAnimator.INFINITE);
        transition.start();

        // Mirrors the card with accent text on white and white text at the accent peak, so the
        // text stays readable.
        textTransition = ObjectAnimator.ofInt(unseenText, "textColor",
                accent, accent, Color.WHITE, accent, accent);
        textTransition.setDuration(700);
        textTransition.setEvaluator(new ArgbEvaluator());
        textTransition.setRepeatMode(ValueAnimator.REVERSE);
        textTransition.setRepeatCount(ValueAnimator.INFINITE);
        textTransition.start();

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(transition, textTransition);
        animatorSet.setDuration(500);

        recyclerView = view.findViewById(R.id.list);

        adapter = new AppsAdapter(getActivity());

        int span = adapter.getSpanCount();
        // Span count and span sizes come from the adapter, so the grid follows its item layout.
        GridLayoutManager manager = new GridLayoutManager(getContext(), span);
        manager.setSpanSizeLookup(adapter.getSpanSizeLookup());

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Loads after the adapter is attached, so the first results go straight to the visible
        // list.
        loadData();
    }
}
