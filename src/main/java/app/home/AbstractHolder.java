/*
 * Declares an empty abstract class with no members, so only subclasses can be instantiated.
 */
package app.home;

public abstract class AbstractHolder {
}
