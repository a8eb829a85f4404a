/*
 * Recycles objects: newObject hands back the most recently freed one, or asks the Factory for a
 * new one when none is waiting.
 */
package engine;

import java.util.ArrayList;
import java.util.List;

public class Pool<T> {

    private final List<T> freeObjects;
    private final int maxSize;
    private final Factory<T> factory;

    public Pool(Factory<T> factory, int maxSize) {
        this.factory = factory;
        this.maxSize = maxSize;
        this.freeObjects = new ArrayList<>(maxSize);
    }

    public void free(T object) {
        // Once maxSize objects are waiting, further freed objects are dropped; stored objects are
        // kept exactly as given, with no reset.
        if (freeObjects.size() < maxSize) {
            freeObjects.add(object);
        }
    }

    public T newObject() {
        T object;
        if (freeObjects.isEmpty()) {
            object = factory.createObject();
        } else {
            object = freeObjects.remove(freeObjects.size() - 1);
        }
        return object;
    }

    public interface Factory<T> {
        T createObject();
    }
}
