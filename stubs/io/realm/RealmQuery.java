// Stand-in for Realm's RealmQuery: equality filters over one class of the in-memory store.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {

    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return filter(field, value);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return filter(field, value);
    }

    private RealmQuery<E> filter(String field, Object value) {
        // Only the first name of a dotted path is checked here, so a wrong later name throws only
        // when find reads a row; Realm checks the whole path when the query is built.
        Realm.field(clazz, field.split("\\.")[0]);
        fields.add(field);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this::find);
    }

    public E findFirst() {
        List<E> rows = find();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return find().size();
    }

    private List<E> find() {
        List<E> rows = new ArrayList<>();
        for (Object row : Realm.rows(clazz)) {
            boolean match = true;
            for (int i = 0; i < fields.size(); i++) {
                match &= Objects.equals(Realm.valueOf(row, fields.get(i)), values.get(i));
            }
            if (match) {
                rows.add(clazz.cast(row));
            }
        }
        return rows;
    }
}
