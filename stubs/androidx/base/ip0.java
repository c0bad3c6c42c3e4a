package androidx.base;

/** Stand-in for Glide's load priority (com.bumptech.glide.Priority, R8 name {@code ip0}). */
public enum ip0 {
    HIGH,
}
