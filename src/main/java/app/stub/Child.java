package app.stub;

/**
 * What a Provider hands out.
 */
public class Child {
}
