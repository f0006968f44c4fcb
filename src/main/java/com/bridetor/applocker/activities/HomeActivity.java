package com.bridetor.applocker.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.locker.ui.AppListFragment;

import com.bridetor.applocker.R;

/**
 * Hosts AppListFragment for the "all", "locked" and "unlocked" lists. Each tab button carries its
 * list type as its tag.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.locker_activity_home);
        findViewById(R.id.home_all).setOnClickListener(this);
        findViewById(R.id.home_locked).setOnClickListener(this);
        findViewById(R.id.home_unlocked).setOnClickListener(this);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            showList("all");
        }
    }

    @Override
    public void onClick(View view) {
        showList((String) view.getTag());
    }

    private void showList(String type) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_container, AppListFragment.newInstance(type))
                .commit();
    }
}
