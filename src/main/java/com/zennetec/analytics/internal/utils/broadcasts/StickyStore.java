package com.zennetec.analytics.internal.utils.broadcasts;

import com.zennetec.analytics.internal.utils.SetMultiMap;
import com.zennetec.analytics.internal.utils.observables.Observable2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stores sticky events by type, according to the stickiness declared by each event type.
 */
final class StickyStore {

    final EventBus bus;
    private SetMultiMap<Class, Event2> multiByType;
    ConcurrentHashMap<Class, Event2> latestByType;

    StickyStore(EventBus bus) {
        this.bus = bus;
        latestByType = new ConcurrentHashMap<>();
        multiByType = new SetMultiMap<>();
    }

    private BroadcastStickiness modeOf(Class<? extends Event2> eventType) {
        try {
            Field field = eventType.getDeclaredField(Observable2.decodeString(""));
            field.setAccessible(true);
            return (BroadcastStickiness) field.get(eventType);
        } catch (Exception ex) {
            return BroadcastStickiness.NONE;
        }
    }

    public synchronized List<Event2> takeStickyEvents(Class<? extends Event2> eventType) {
        List<Event2> list = new ArrayList<>();
        switch (modeOf(eventType)) {
            case LATEST: {
                Event2 event = latestByType.remove(eventType);
                if (event != null) {
                    list.add(event);
                }
                break;
            }
            case MULTIPLE: {
                Set<Event2> set = multiByType.removeAll(eventType);
                if (set != null) {
                    list.addAll(set);
                }
                break;
            }
            case NONE: {
                break;
            }
        }
        return list;
    }

    public synchronized <T extends Event2> List<T> peekStickyEvents(Class<T> eventType) {
        List<T> list = new ArrayList<>();
        switch (modeOf(eventType)) {
            case LATEST: {
                Event2 event = latestByType.get(eventType);
                if (event != null) {
                    list.add((T) event);
                }
                break;
            }
            case MULTIPLE: {
                Set<Event2> events = multiByType.get(eventType);
                if (events != null) {
                    for (Event2 event : events) {
                        list.add((T) event);
                    }
                }
                break;
            }
            case NONE: {
                break;
            }
        }
        return list;
    }

    public <T> void deliverToStickies(Subscription<T> subscription) {

        Event2 latestEvent;
        Set<Event2> multipleEvents;

        synchronized (this) {
            latestEvent = latestByType.get(subscription.getEventType());
            multipleEvents = multiByType.get(subscription.getEventType());
        }

        if (latestEvent != null) {
            bus.dispatchTo(subscription, latestEvent, false, null);
        }

        if (multipleEvents != null) {
            for (Event2 event : multipleEvents) {
                bus.dispatchTo(subscription, event, false, null);
            }
        }
    }

    public synchronized boolean addSticky(Event2 event) {
        boolean result = false;
        switch (modeOf(event.getClass())) {
            case LATEST: {
                latestByType.put(event.getClass(), event);
                result = true;
                break;
            }
            case MULTIPLE: {
                multiByType.put(event.getClass(), event);
                result = true;
                break;
            }
            case NONE: {
                break;
            }
        }
        return result;
    }

    public synchronized List<Event2> removeSticky(Event2 event) {
        List<Event2> removed = new ArrayList<>();
        switch (modeOf(event.getClass())) {
            case LATEST: {
                if (latestByType.remove(event.getClass(), event)) {
                    removed.add(event);
                }
                break;
            }
            case MULTIPLE: {
                removed.add(multiByType.remove(event.getClass(), event));
                break;
            }
            case NONE: {
                break;
            }
        }
        return removed;
    }
}
