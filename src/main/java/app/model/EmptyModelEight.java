/*
 * Final class with no declared members, so it holds no state and has no behaviour.
 */
package app.model;

public final class EmptyModelEight {

}
