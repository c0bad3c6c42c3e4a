/** Stand-in for AndroidX lifecycle-livedata's Observer (androidx.lifecycle): told each new LiveData value. */
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
