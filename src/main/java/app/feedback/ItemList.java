/*
 * Holds one mutable, untyped ArrayList, exposed as a public final field.
 */
package app.feedback;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items = new ArrayList<>();
}
