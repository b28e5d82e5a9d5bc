/*
 * Empty final class with no fields or methods; only its type matters.
 */
package app.feedback;

public final class ComponentHolder {}
