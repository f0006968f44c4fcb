// Stand-in for Realm's RealmResults: a live list; it is evaluated again once the store has changed.
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final Supplier<List<E>> source;
    private final String field;
    private final Sort order;
    private List<E> rows;
    private long version = -1;

    RealmResults(Supplier<List<E>> source) {
        this(source, null, Sort.ASCENDING);
    }

    private RealmResults(Supplier<List<E>> source, String field, Sort order) {
        this.source = source;
        this.field = field;
        this.order = order;
    }

    public RealmResults<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String field, Sort order) {
        // The field name is not checked here, so a wrong one throws only on a read that compares
        // at least two rows, unlike Realm, which rejects it when sort is called.
        return new RealmResults<>(source, field, order);
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    // Nulls come first in ascending order.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private synchronized List<E> rows() {
        long current = Realm.VERSION.get();
        if (version != current) {
            List<E> list = source.get();
            if (field != null) {
                Comparator<E> comparator = (a, b) -> {
                    Comparable x = (Comparable) Realm.valueOf(a, field);
                    Comparable y = (Comparable) Realm.valueOf(b, field);
                    return x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
                };
                Collections.sort(list, order == Sort.DESCENDING ? comparator.reversed() : comparator);
            }
            rows = list;
            version = current;
        }
        return rows;
    }
}
