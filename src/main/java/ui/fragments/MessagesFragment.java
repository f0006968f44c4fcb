package ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alveza.hidelastseen.noseen.R;

import ads.adapters.MessagesAdapter;
import lib.app.unseen.core.data.models.Conversation;
import utils.AppUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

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
        inflater.inflate(R.menu.menu_messages, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clearing asks for confirmation first. The negative button only dismisses the dialog.
        if (item.getItemId() == R.id.clear_all) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getString(R.string.clear_all_title));
            builder.setMessage(getString(R.string.clear_all_message));
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.setPositiveButton(getString(R.string.clear), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The list is detached during the transaction and reattached after the adapter
                    // is given the new results.
                    recyclerView.setAdapter(null);
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.deleteAll();
                        }
                    });


                    // This requery lists conversations of every type, newest lastMessage first,
                    // with no packageName filter.
                    RealmResults<Conversation> all = realm.where(Conversation.class).findAll()
                            .sort("lastMessage.time", Sort.DESCENDING);
                    getAdapter(MessagesFragment.this).updateData(all);
                    recyclerView.setAdapter(getAdapter(MessagesFragment.this));
                    dialog.dismiss();
                }
            });
            builder.create().show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public RecyclerView.Adapter createAdapter(String packageName) {

        RealmQuery<Conversation> query = realm.where(Conversation.class);
        // An empty or null packageName skips the type filter and lists every conversation.
        if (!TextUtils.isEmpty(packageName))
            query.equalTo("type", packageName);

        RealmResults<Conversation> conversations = query.findAll()
                .sort("lastMessage.time", Sort.DESCENDING);
        // Kept in the field so the clear-all handler can give the same adapter new results. The
        // activity must be an AppCompatActivity.
        adapter = new MessagesAdapter((AppCompatActivity) getActivity(), conversations, true);
        return adapter;
    }

    public static MessagesAdapter getAdapter(MessagesFragment messagesFragment) {
        return messagesFragment.adapter;
    }
}
