// Stand-in for Realm's RealmList: a model's list field, which can be read sorted.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    public RealmResults<E> sort(String field) {
        return new RealmResults<E>(() -> new ArrayList<>(this)).sort(field);
    }
}
