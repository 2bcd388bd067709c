// Stand-in for the mobile ads SDK: a configuration flag with its own value.
package adsinternal;

public class Flag<T> {
    public final T value;

    public Flag(T value) {
        this.value = value;
    }
}
