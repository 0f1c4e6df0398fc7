package app.stub;

public class Provider {
    public Child child() {
        // Throwing null raises a NullPointerException, so every call fails.
        throw null;
    }
}
