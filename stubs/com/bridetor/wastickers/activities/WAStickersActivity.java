// Stand-in for the WhatsApp stickers module's screen (com.bridetor.wastickers, not served by the
// package registry): a plain screen that shows the stickers item's name as its title, holding no
// sticker packs.
package com.bridetor.wastickers.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alveza.hidelastseen.noseen.R;

public class WAStickersActivity extends AppCompatActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WAStickersActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.drawer_stickers);
        TextView title = new TextView(this);
        title.setText(R.string.drawer_stickers);
        setContentView(title);
    }
}
