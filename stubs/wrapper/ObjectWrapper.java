// Stand-in for the mobile ads SDK: wraps an object handed to the client.
package wrapper;

public class ObjectWrapper<T> {
    public final T object;

    public ObjectWrapper(T object) {
        this.object = object;
    }
}
