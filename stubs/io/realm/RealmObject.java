// Stand-in for Realm's RealmObject: base class of the stored models (no managed proxies here).
package io.realm;

public abstract class RealmObject {
}
