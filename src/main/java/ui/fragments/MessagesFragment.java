package ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alveza.hidelastseen.noseen.R;

import ads.adapters.MessagesAdapter;
import messages.Conversation;
import utils.AppUtils;

import d.b.d0;
import d.b.f0;
import d.b.i0;
import d.b.t;

/**
 * A fragment representing a list of Items.
 */
public class MessagesFragment extends BaseListFragment {

    public MessagesAdapter adapter;

    public MessagesFragment() {
    }

    @Override
    public boolean isAvailable() {
        return AppUtils.isAvailable(getContext());
    }

    public static MessagesFragment newInstance() {
        MessagesFragment fragment = new MessagesFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131492866, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clearing asks for confirmation first. The negative button only dismisses the dialog.
        if (item.getItemId() == R.id.clear_all) {
            b.a.a.c_2.a_2 builder = new b.a.a.c_2.a_2(getContext());
            builder.b(getString(2131689585));
            builder.a(getString(2131689582));
            builder.a(getString(2131689583), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.b(getString(2131689584), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The list is detached during the transaction and reattached after the adapter
                    // is given the new results.
                    recyclerView.setAdapter(null);
                    realm.a(new t.a_2() {
                        @Override
                        public void a(t realm) {
                            realm.q();
                        }
                    });


                    // This requery lists conversations of every type, newest lastMessage first,
                    // with no packageName filter.
                    f0<Conversation> all = realm.d(Conversation.class).b()
                            .a("lastMessage.time", i0.DESCENDING);
                    getAdapter(MessagesFragment.this).c(all);
                    recyclerView.setAdapter(getAdapter(MessagesFragment.this));
                    dialog.dismiss();
                }
            });
            builder.a().show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public RecyclerView.g createAdapter(String packageName) {

        d0<Conversation> query = realm.d(Conversation.class);
        // An empty or null packageName skips the type filter and lists every conversation.
        if (!TextUtils.isEmpty(packageName))
            query.a("type", packageName);

        f0<Conversation> conversations = query.b()
                .a("lastMessage.time", i0.DESCENDING);
        // Kept in the field so the clear-all handler can give the same adapter new results. The
        // activity must be an AppCompatActivity.
        adapter = new MessagesAdapter((AppCompatActivity) getActivity(), conversations, true);
        return adapter;
    }

    public static MessagesAdapter getAdapter(MessagesFragment messagesFragment) {
        return messagesFragment.adapter;
    }
}
