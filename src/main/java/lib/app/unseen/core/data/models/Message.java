package lib.app.unseen.core.data.models;

import io.realm.RealmObject;

/**
 * One message read from a notification; time is the notification's post time in milliseconds.
 */
public class Message extends RealmObject {

    private Author author;
    private String text;
    private long time;

    public Message() {
    }

    public Message(Author author, String text, long time) {
        this.author = author;
        this.text = text;
        this.time = time;
    }

    public Author getAuthor() {
        return author;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }
}
