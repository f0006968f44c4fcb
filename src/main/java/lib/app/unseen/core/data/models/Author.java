package lib.app.unseen.core.data.models;

import io.realm.RealmObject;

/**
 * The sender of a message, as the notification names them.
 */
public class Author extends RealmObject {

    private String name;

    public Author() {
    }

    public Author(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
