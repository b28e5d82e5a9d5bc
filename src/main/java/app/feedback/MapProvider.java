/*
 * Lets an implementer expose its data as a raw Map through toMap.
 */
package app.feedback;

import java.util.Map;

public interface MapProvider {
    Map toMap();
}
