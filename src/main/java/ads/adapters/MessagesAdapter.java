/*
 * Binds Realm Conversation objects to message rows from the collection given to the constructor;
 * with autoUpdate the adapter follows changes to that collection. Each row gets the conversation's
 * last message through MessageViewHolder.bind, with null as the second argument, and then its
 * title. A tap starts DetailActivity and passes the title under the "conversation" key.
 */
package ads.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.alveza.hidelastseen.noseen.R;
import com.alveza.hidelastseen.noseen.activities.DetailActivity;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import lib.app.unseen.core.data.models.Conversation;

/**
 * One row per conversation: its title, last message and time. A tap opens its messages.
 */
public class MessagesAdapter extends RealmRecyclerViewAdapter<Conversation, MessageViewHolder> {

    public AppCompatActivity activity;

    public MessagesAdapter(AppCompatActivity activity, OrderedRealmCollection<Conversation> data, boolean autoUpdate) {
        super(data, autoUpdate);
        this.activity = activity;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        // getItem returns the stored object at this position, and the click listener keeps that
        // object for the tap.
        final Conversation conversation = getItem(position);
        holder.bind(conversation.getLastMessage(), null);
        holder.titleView.setText(conversation.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DetailActivity.class);
                // Only the title is passed; it is the field that NotiListenerService matches when
                // it looks up an existing conversation, so it serves as the key.
                intent.putExtra("conversation", conversation.getTitle());
                activity.startActivity(intent);
            }
        });
    }
}
