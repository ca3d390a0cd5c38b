/*
 * Declares a final class whose body is empty, holding no state.
 */
package adservices;

public final class EmptyMarker {}
