/*
 * Sends one event on to several listeners, calling each in array order.
 */
package app.core;

import events.Event;
import events.EventListener;

public final class CompositeListener implements EventListener {

    public final EventListener[] listeners;

    public CompositeListener(EventListener[] listeners) {
        this.listeners = listeners;
    }

    @Override
    public final void handle(Event event) {
        // An exception from one listener stops delivery to the rest, and an empty array delivers
        // nothing.
        for (EventListener listener : listeners) {
            listener.handle(event);
        }
    }
}
