package com.zennetec.analytics.internal.utils.broadcasts;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.ReflectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Central registry of all subscribers.
 */
final class SubscriberRegistry {

    final EventBus bus;
    private HashMap<Class, List<Subscription>> subscriptionsByType;
    private HashMap<Subscriber, Class> typeBySubscriber;
    private HashMap<Object, List<Subscriber>> subscribersByOwner;

    SubscriberRegistry(EventBus bus) {
        this.bus = bus;
        subscriptionsByType = new HashMap<>();
        typeBySubscriber = new HashMap<>();
        subscribersByOwner = new HashMap<>();
    }

    private static List newSubscriptionList() {
        return new ArrayList<>();
    }

    private static List newSubscriberList() {
        return new ArrayList<>();
    }

    private static void copySubscriptions(ArrayList result, List set) {
        for (Subscription subscription : (Subscription[]) set.toArray(new Subscription[set.size()])) {
            result.add(subscription);
        }
    }

    private boolean collectSubscriptions(ArrayList result, Class<?> type) {
        CollectionUtils.ifKeyPresent(subscriptionsByType, type, set -> {
            copySubscriptions(result, set);
        });

        return false;
    }

    private synchronized Collection<Subscription> findSubscriptions(final Class<? extends Event2> eventType) {
        ArrayList destination = new ArrayList<>();

        ReflectionUtils.anyTypeMatches(eventType, type -> collectSubscriptions(destination, type));

        Collections.sort(destination);

        return destination;
    }

    private void removeSubscriberFromSubtypes(Subscriber subscriber, Class type) {
        for (Class otherType : subscriptionsByType.keySet()) {
            if (type.isAssignableFrom(otherType)) {
                CollectionUtils.removeFromListValues(subscriptionsByType, otherType, subscriber, true);
            }
        }
    }

    public void postToSubscribers(Event2 event, boolean guaranteeDelivery, CompletionCallback completionCallback) {

        // Unwrap StickyEventWrapper. This assumes no hierarchy of StickyEventWrapper types.
        if (event instanceof StickyEventWrapper) {
            postToSubscribers(((StickyEventWrapper) event).getEvent(), guaranteeDelivery, completionCallback);
            return;
        }

        Collection<Subscription> subscriptions = findSubscriptions(event.getClass());
        if (guaranteeDelivery) {
            event.setPendingCount(subscriptions.size());
        }

        PostQueue queue = new PostQueue(this);
        for (Subscription subscription : subscriptions) {
            if (subscription.priority == EventBus.PRIORITY_MIN) {
                bus.dispatchTo(subscription, event, guaranteeDelivery, completionCallback);
            } else {
                queue.enqueue(subscription, event, guaranteeDelivery, completionCallback);
            }
        }
        queue.drainNext();
    }

    public synchronized boolean removeOwnerSubscriptions(Object owner) {
        return CollectionUtils.ifKeyPresent(subscribersByOwner, owner, subscribers -> {
            unregisterEach(subscribers);
            subscribersByOwner.remove(owner);
        });
    }

    private void unregisterEach(List<Subscriber> subscribers) {
        for (Subscriber subscriber : subscribers) {
            removeSubscriber(subscriber);
        }
    }

    public synchronized <T> boolean removeSubscriber(Subscriber<T> subscriber) {
        return CollectionUtils.ifKeyPresent(typeBySubscriber, subscriber, type -> {
            removeSubscriberFromSubtypes(subscriber, type);
            typeBySubscriber.remove(subscriber);
        });
    }

    public <T> Subscription<T> addSubscription(
            Object owner,
            Class<T> eventType,
            Subscriber<T> subscriber,
            Handler handler,
            int priority,
            boolean sticky
    ) {
        synchronized (this) {
            if (typeBySubscriber.containsKey(subscriber)) {
                return null;
            }

            if (owner != null) {
                CollectionUtils.addToList(subscribersByOwner, owner, subscriber, SubscriberRegistry::newSubscriberList);
            }

            Subscription<T> subscription = new Subscription<>(
                    bus,
                    eventType,
                    subscriber,
                    handler,
                    priority,
                    sticky
            );

            CollectionUtils.addToList(subscriptionsByType, eventType, subscription, SubscriberRegistry::newSubscriptionList);

            typeBySubscriber.put(subscriber, eventType);

            return subscription;
        }
    }
}
