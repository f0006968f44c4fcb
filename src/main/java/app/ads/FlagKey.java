package app.ads;

/**
 * Names a flag kept by FlagStore; T is the type of its value.
 */
public final class FlagKey<T> {
    public static final FlagKey<Boolean> FIRST = new FlagKey<>("first_flag");
    public static final FlagKey<Boolean> SECOND = new FlagKey<>("second_flag");

    final String name;

    private FlagKey(String name) {
        this.name = name;
    }
}
