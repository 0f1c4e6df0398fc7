package events;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {
    private static final EventDispatcher DEFAULT = new EventDispatcher();
    private final List<Receiver> receivers = new ArrayList<>();

    public interface Receiver {
        void onEvent(Object event);
    }

    public static EventDispatcher getDefault() {
        return DEFAULT;
    }

    public void register(Receiver receiver) {
        receivers.add(receiver);
    }

    public void unregister(Receiver receiver) {
        receivers.remove(receiver);
    }

    public void post(Object event) {
        // A copy, so a receiver may unregister while the event is handed out
        for (Receiver receiver : new ArrayList<>(receivers)) {
            receiver.onEvent(event);
        }
    }
}
