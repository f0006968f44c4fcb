package c.p.a.a.googleplay;

public class GooglePlayElement {
    public String name;
    public String image;

    public GooglePlayElement(Builder builder) {
        name = Builder.getName(builder);
        // A null image becomes an empty string, so image is never null after construction and the
        // startsWith check cannot throw. The name is kept as given and may be null.
        image = Builder.getImage(builder) == null ? "" : Builder.getImage(builder);
        // An image value starting with "//" gets "http:" put in front of it, so it becomes a full
        // URL.
        if (image.startsWith("//")) {
            image = "http:" + image;
        }
    }

    @Override
    public String toString() {
        return "GooglePlayElement{" + "Name='" + name + '\'' + ", image='" + image + '\'' + '}';
    }

    public static class Builder {
        public String name;
        public String image;

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public GooglePlayElement build() {
            return new GooglePlayElement(this);
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static String getImage(Builder builder) {
            return builder.image;
        }
    }
}
