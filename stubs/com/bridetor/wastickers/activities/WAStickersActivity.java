// Stand-in for the WhatsApp stickers module's screen (com.bridetor.wastickers, not served by the
// package registry): a plain screen titled with the stickers item's name, holding no sticker packs.
package com.bridetor.wastickers.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alveza.hidelastseen.noseen.R;

public class WAStickersActivity extends AppCompatActivity {

    public static void a(Activity activity) {
        activity.startActivity(new Intent(activity, WAStickersActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.drawer_stickers);
    }
}
