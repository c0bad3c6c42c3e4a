package com.bumptech.glide.load;

/** Stand-in for Glide's decode option key (com.bumptech.glide.load.Option), set with {@code lg.p}. */
public final class Option<T> {

    public final String key;
    public final T defaultValue;

    public Option(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() {
        return key;
    }
}
