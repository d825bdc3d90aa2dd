package com.zennetec.analytics.internal.utils.broadcasts;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.ThirdPartyInstanceManager;

import java.util.List;

/**
 * A lightweight in-process event bus.
 * <ul>
 * <li>Both subscribers and events are strongly typed.
 * <li>Basic prioritization.
 * <li>Subscribers can choose the handler on which they receive events
 * <li>Sticky events
 * </ul>
 */
public final class EventBus {

    public static final int PRIORITY_MIN = Integer.MIN_VALUE;
    public static final int PRIORITY_MAX = Integer.MAX_VALUE;
    public static final int PRIORITY_ZERO = 0;
    public static final int PRIORITY_QUARTER_MIN = Integer.MIN_VALUE / 2 - 1;
    public static final int PRIORITY_HALF_MAX = Integer.MAX_VALUE / 2;
    public static final int PRIORITY_MIN_PLUS_ONE = Integer.MIN_VALUE + 1;
    public static final String EMPTY_STRING = "";
    private SubscriberRegistry registry;
    private StickyStore stickyStore;

    public EventBus() {
        registry = new SubscriberRegistry(this);
        stickyStore = new StickyStore(this);
    }

    /**
     * Creates a builder that subscribes the given subscriber to events of the given type.
     *
     * @param subscriber the subscriber to receive the events.
     */
    public <T extends Event2> SubscriptionBuilder<T> subscriptionBuilder(final Class<T> eventType, final Subscriber<T> subscriber) {
        return new SubscriptionBuilder<T>()
                .setEventType(eventType)
                .setSubscriber(subscriber)
                .setBus(this);
    }

    /**
     * Posts an event, causing subscribers to be notified.
     *
     * @param event the event.
     */
    public void post(Event2 event) {
        dispatchEvent(event, false, false, null);
    }

    /**
     * Posts an event, causing subscribers to be notified. Track subscriber completion and notify the completion handler
     * once all of the subscribers have returned.
     *
     * @param event the event.
     */
    public void postWithCompletion(Event2 event, CompletionCallback completionCallback) {
        dispatchEvent(event, false, true, completionCallback);
    }

    /**
     * Removes the given event from the sticky store and delivers it again to sticky subscribers.
     */
    public void removeStickyAndPost(Event2 event) {
        event.sticky = true;
        stickyStore.removeSticky(event);
        dispatchEvent(new StickyEventWrapper<>(event), true, false, null);
    }

    /**
     * Registers an individual subscriber and delivers the current sticky events of its type to it.
     */
    public <T> boolean register(
            final Object owner,
            final Class<T> eventType,
            final Subscriber<T> subscriber,
            final Handler handler,
            final int priority,
            final boolean sticky) {

        Subscription subscription = registry.addSubscription(owner, eventType, subscriber, handler, priority, sticky);

        if (subscription == null) {
            return false;
        }

        stickyStore.deliverToStickies(subscription);

        return true;
    }

    /**
     * Removes the given object and all of its subscribers.
     */
    public void unregisterOwner(Object owner) {
        registry.removeOwnerSubscriptions(owner);
    }

    /**
     * Unregister Subscriber.
     *
     * @param subscriber The subscriber to remove
     * @param <T>        The type
     * @return True if the subscriber was previously registered, false if not
     */
    public <T extends Event2> boolean unregisterSubscriber(final Subscriber<T> subscriber) {
        return registry.removeSubscriber(subscriber);
    }

    /**
     * returns the latest sticky event of the given type
     *
     * @param eventType the event type
     * @param <T>       the type
     * @return the latest sticky event of the given type
     */
    public <T extends Event2> T getStickyEvent(final Class<T> eventType) {
        return (T) stickyStore.latestByType.get(eventType);
    }

    /**
     * returns a list of all sticky events of the given type.
     *
     * @param eventType the event type
     * @param <T>       the type
     * @return a list of all sticky events of the given type
     */
    public <T extends Event2> List<T> getStickyEvents(final Class<T> eventType) {
        return stickyStore.peekStickyEvents(eventType);
    }

    /**
     * removes all sticky events, not just the latest, for the given class and delivers each again to sticky
     * subscribers
     *
     * @param eventType the event type
     */
    public void removeStickyEvents(final Class<? extends Event2> eventType) {
        for (Event2 stickyEvent : stickyStore.takeStickyEvents(eventType)) {
            stickyEvent.sticky = true;
            dispatchEvent(new StickyEventWrapper<Event2>(stickyEvent), true, false, null);
        }
    }

    private void dispatchEvent(final Event2 event, final boolean isStickyEvent, final boolean guaranteeDelivery, final CompletionCallback completionCallback) {

        if (event.bus != null && event.bus != this) {
            throw new UnsupportedOperationException(CollectionUtils.decodeString(""));
        }

        event.bus = this;

        // Ignore repeated posts of sticky messages.
        if (!isStickyEvent && event.isSticky()) {
            return;
        }

        // Record the event in the sticky store if its type is sticky.
        stickyStore.addSticky(event);

        registry.postToSubscribers(event, guaranteeDelivery, completionCallback);
    }

    final void dispatchTo(final Subscription subscription, final Event2 event, final boolean guaranteeDelivery, final CompletionCallback completionCallback) {
        dispatch(event, subscription.getHandler(), subscription.getSubscriber(), subscription.sticky, guaranteeDelivery, completionCallback);
    }

    private void dispatch(final Event2 event, final Handler handler, final Subscriber subscriber, final boolean isStickySubscriber, final boolean guaranteeDelivery, final CompletionCallback completionCallback) {
        if (handler == null) {
            deliver(subscriber, event, guaranteeDelivery, completionCallback);
        } else if (isStickySubscriber && HandlerUtils.isOnThread(handler)) {
            deliver(subscriber, event, guaranteeDelivery, completionCallback);
        } else if (HandlerUtils.isMainThread(handler)) {
            HandlerUtils.postChecked(handler, new DirectDelivery(this, subscriber, event, guaranteeDelivery, completionCallback));
        } else {
            HandlerUtils.postChecked(handler, () -> deliverDeferred(subscriber, event, guaranteeDelivery, completionCallback));
        }
    }

    private void deliverDeferred(final Subscriber subscriber, final Event2 event, final boolean guaranteeDelivery, final CompletionCallback completionCallback) {
        deliver(subscriber, event, guaranteeDelivery, completionCallback);
    }

    final void deliver(Subscriber<Object> subscriber, Event2 event, boolean guaranteeDelivery, CompletionCallback completionCallback) {
        try {
            if (!event.isSticky()) {
                subscriber.onEvent(event);
            } else if (subscriber instanceof StickySubscriber) {
                ((StickySubscriber<Object>) subscriber).onStickyEvent(event);
            }
        } catch (Exception ex) {
            // Exceptions thrown by a subscriber are logged and not propagated.
            ErrorLogger.logError(ex, ThirdPartyInstanceManager.unscramble(""));
        } finally {
            if (guaranteeDelivery && event.consumePending()) {
                completionCallback.markFinished();
            }
        }
    }
}
