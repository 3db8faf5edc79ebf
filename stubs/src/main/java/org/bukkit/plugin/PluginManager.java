// Stand-in for the Bukkit API: the loaded plug-ins by name, and the listeners each event is handed to.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Method> methods = new ArrayList<>();

    public void addPlugin(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /**
     * The plugin is ignored, no priority is kept, and only public methods are found; Bukkit also
     * scans declared non-public methods and orders handlers by priority.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                listeners.add(listener);
                methods.add(method);
            }
        }
    }

    public void unregisterEvents(Listener listener) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i) == listener) {
                listeners.remove(i);
                methods.remove(i);
            }
        }
    }

    public void callEvent(Event event) {
        List<Listener> listenerCopy = new ArrayList<>(listeners);
        List<Method> methodCopy = new ArrayList<>(methods);
        for (int i = 0; i < methodCopy.size(); i++) {
            Method method = methodCopy.get(i);
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(listenerCopy.get(i), event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + method);
                (e.getCause() == null ? e : e.getCause()).printStackTrace(System.out);
            }
        }
    }
}
