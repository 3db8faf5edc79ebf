package simple.brainsynder.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map in insertion order that can also be read backwards: getKey(key) gives the value stored
 * under key, and getValue(value) gives a key that holds value.
 */
public class AdvMap<K, V> extends LinkedHashMap<K, V> {

    public V getKey(K key) {
        return get(key);
    }

    public K getValue(V value) {
        for (Map.Entry<K, V> entry : entrySet()) {
            if (entry.getValue().equals(value)) return entry.getKey();
        }
        return null;
    }
}
