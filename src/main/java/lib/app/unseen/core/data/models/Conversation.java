package lib.app.unseen.core.data.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The messages of one chat, keyed by its title. type is the messenger's package and icon the
 * drawable name that is also the key of NotiListenerService.getNotificationKeys.
 */
public class Conversation extends RealmObject {

    @PrimaryKey
    private String title;
    private String type;
    private String icon;
    private Message lastMessage;
    private RealmList<Message> messages = new RealmList<>();

    public Conversation() {
    }

    public Conversation(String title, String type, String icon) {
        this.title = title;
        this.type = type;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    public RealmList<Message> getMessages() {
        return messages;
    }
}
