/*
 * Hands out a new Child object on every call to child().
 */
package app.stub;

public class Provider {
    public Child child() {
        return new Child();
    }
}
